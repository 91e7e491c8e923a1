/*
 * Holds a word with its description, unit, grade, and right and error counts. Only id, word,
 * description and unit can be read back. Grade and the two counts are set only through the
 * seven-argument constructor and appear only in toString, whose labels spell the counts in lower
 * case.
 */
package com.zaldaren.model;

public class WordDetail {
	private int id;
	private String word;
	private String worddesc;
	private int unit;
	private int grade;
	private int rightCount;
	private int errorCount;
	public WordDetail(){}
	public WordDetail(int id, String word, String worddesc, int unit, int grade, int rightCount, int errorCount) {
		super();
		this.id = id;
		this.word = word;
		this.worddesc=worddesc;
		this.unit = unit;
		this.grade = grade;
		this.rightCount=rightCount;
		this.errorCount=errorCount;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getWord() {
		return word;
	}
	public String getWorddesc() {
		return worddesc;
	}
	public int getUnit() {
		return unit;
	}
	@Override
	public String toString() {
		return "Word [id=" + id + ", word=" + word + ", worddesc=" + worddesc
				+ ", unit=" + unit + ", grade=" + grade + ", rightcount="
				+ rightCount + ", errorcount=" + errorCount + "]";
	}
	
}
