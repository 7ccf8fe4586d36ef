/*
 * Holds one string, SymOrd, set empty by both initializer and constructor.
 */
package com.cyvitia.mw.classes;

public class cOrderStruct {

	
	public String SymOrd = "";
	
	public cOrderStruct()
	{
		SymOrd = "";
	}
}
