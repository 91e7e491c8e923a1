/*
 * Holds one tb_English row for WordDao and the five-day list: row id, word id, word text and its
 * "yyyy-MM-dd HH:mm:ss" date string; the row id has no getter.
 */
package com.zaldaren.model;

public class WordRecord {
	private int id;
	private int wordId;
	private String word;
	private String wordDate;
	
	public int getWordId() {
		return wordId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getWord() {
		return word;
	}
	public void setWordDate(String wordDate) {
		this.wordDate = wordDate;
	}
	public void setWordId(int wordId) {
		this.wordId = wordId;
	}
	public String getWordDate() {
		return wordDate;
	}
}
