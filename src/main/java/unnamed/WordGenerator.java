/*
 * Builds phrases of three or four random words taken from a list that is split on spaces out of a
 * string decoded at class load, and serves them through one shared instance whose Random can be
 * reseeded for repeatable output.
 */
package unnamed;

import java.util.Random;

public class WordGenerator {
	
	private static final String encodedWords = decode("").intern();
	/**
	 * Declared after encodedWords so that field is set before the constructor splits it; in the
	 * other order the split would run on null.
	 */
	public static final WordGenerator instance = new WordGenerator();
	private Random random = new Random();
	private String[] words;
	
	private WordGenerator() {
		this.words = encodedWords.split(" ");
	}
	
	// XORs each character with a repeating five-value key.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; ++i) {
			int key;
			switch(i % 5) {
				case 0:
					key = 94;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 123;
					break;
				default:
					key = 95;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
	
	public String nextWord() {
		int wordCount = this.random.nextInt(2) + 3;
		String result = "";
		
		for(int i = 0; i < wordCount; ++i) {
			if(i > 0) {
				result = result + " ";
			}
			
			result = result + this.words[this.random.nextInt(this.words.length)];
		}
		
		return result;
	}
	
	public void setSeed(long seed) {
		this.random.setSeed(seed);
	}
	
}
