/*
 * Serializable response of three strings, each starting empty rather than null.
 */
package com.cyvitia.mw.classes;

import java.io.Serializable;

public class cProIdResponse implements Serializable{

	public String sProcId = "";
	public String sSource = "";
	public String sNewUser = "";
	
	public cProIdResponse() {
		super();
	}
}
