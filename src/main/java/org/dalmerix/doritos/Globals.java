package org.dalmerix.doritos;

public class Globals {

		
	public static int flag = 0;
	
}
