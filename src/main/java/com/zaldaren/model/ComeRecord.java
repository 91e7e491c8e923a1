/*
 * Holds one tb_Come row: its id, which can be set but not read here, and the stored sign-in
 * timestamp string.
 */
package com.zaldaren.model;

public class ComeRecord {
	private int id;
	private String comeDate;
	public void setId(int id) {
		this.id = id;
	}
	public String getComeDate() {
		return comeDate;
	}
	public void setComeDate(String comeDate) {
		this.comeDate = comeDate;
	}
}
