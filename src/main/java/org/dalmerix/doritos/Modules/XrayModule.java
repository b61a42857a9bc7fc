package org.dalmerix.doritos.Modules;

public class XrayModule extends ModuleBase {
}
