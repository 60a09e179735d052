package com.pelrinor.textstyler.data;

/*
 * This class is for getting the fonts
 * stored in Data base in FontTable Table
 * 
 */

public class FontDataModel {

	/*
	 * 
	 * Font's attrributes in the database
	 */
	int Fontid;
	/**
	 * FontChar and Font_Re_Char hold one row's char and re-char columns, kept as strings, as are
	 * names.
	 */
	String FontName, FontChar,Font_Re_Char;
	
	
	public int getFontid() {
		return Fontid;
	}
	/**
	 * Filled from the requested font id rather than a database column.
	 */
	public void setFontid(int fontid) {
		Fontid = fontid;
	}
	public String getFontName() {
		return FontName;
	}
	public void setFontName(String fontName) {
		FontName = fontName;
	}
	public String getFontChar() {
		return FontChar;
	}
	public void setFontChar(String fontChar) {
		FontChar = fontChar;
	}
	public String getFont_Re_Char() {
		return Font_Re_Char;
	}
	public void setFont_Re_Char(String font_Re_Char) {
		Font_Re_Char = font_Re_Char;
	}
	

}
