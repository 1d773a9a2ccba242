/*
 * Turns underscore-separated item names into capitalised words for display, so DIAMOND_SWORD
 * becomes "Diamond Sword".
 */
package me.dorvavel.ryanproof;

import org.apache.commons.lang.WordUtils;

public class Methods {
	public final RyanProof plugin;
	
	public Methods(RyanProof instance) {
		this.plugin = instance;
	}
	
	public static String prettyItemName(String name) {
		// TNT is returned unchanged so it stays all caps.
		if (name.equals("TNT")) {
			return name;
		}
		
		return WordUtils.capitalize(name.replaceAll("_", " ").toLowerCase());
	}
}
