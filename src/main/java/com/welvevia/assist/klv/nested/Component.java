/*
 * Describes one on-screen control: grid position and height, the DeskControlId it drives, its
 * text, selection, dual and disabled flags, colours, a drawing symbol, and lists of UInt8s for
 * off-state and on-state colours, positions and fonts.
 */
package com.welvevia.assist.klv.nested;

import com.welvevia.net.annotation.AdvString;
import com.welvevia.net.annotation.Collection;
import com.welvevia.net.annotation.Nested;
import com.welvevia.net.annotation.Unsigned;

import java.util.List;

public class Component
{
	public enum Symbol
	{
		NONE, UP, DOWN, TAB, LAYER1, LAYER2, LAYER3, LAYER4, LAYER5, LAYER6,
		LAYER7, LAYER8, LAYER9, LAYER10, LAYER11, LAYER12, LAYER_PAGE,
		OUTPUT_BTN, CENTER_SHADE, EXIT, ALL_PANEL, WILDS_SETUP,
		FADER_SETUP, LOCK, MODE, DEFAULT_LAYOUT, ALL_USER,

		/**
		 * The trailing numbers are the Java ordinals. Inserting or reordering any constant above
		 * shifts them and every value after it.
		 */
		UPPER_WILDS,//27
		FADER_WILDS,//28
		RIEDEL,//29
		CENTER_SHADE_UTAH,//30
		DARK_BORDER_BUTTON,//31
		BUTTON_OUTLINED,//32
		BORDER_BUTTON_SPLIT_ROW_BUTTON,//33
		SPLIT_ROW_BUTTON, //34
		STRIP_BACK_BUTTON,//35
		WILD_BACK_BUTTON,//36
		LAYER_BUTTON_OUTLINED,//37
		MODE_BUTTON_OUTLINED,//38
	}

	/**
	 * Unsigned 8-bit fields, so x, y and height each range from 0 to 255.
	 */
	@Unsigned(seq=1, bits=8)
	public int x;

	@Unsigned(seq=2, bits=8)
	public int y;

	@Nested(seq=3)
	public DeskControlId dci;

	@AdvString(seq=4)
	public String text;

	/**
	 * Each flag here takes a whole 8-bit field, not a single bit.
	 */
	@Unsigned(seq=5, bits=8)
	public boolean isSel;

	@Unsigned(seq=6, bits=8)
	public boolean isDual;

	@Unsigned(seq=7, bits=8)
	public int colour;

	@Unsigned(seq=8, bits=8)
	public Symbol symbol;

	@Unsigned(seq=9, bits=8)
	public int height;

	@Unsigned(seq=10, bits=8)
	public int bg;

	@Unsigned(seq=11, bits=8)
	public boolean isDisabled;

	@Collection(seq=12, bits=32)
	public List<UInt8s> offColours;

	@Collection(seq=13, bits=32)
	public List<UInt8s> offPositions;

	@Collection(seq=14, bits=32)
	public List<UInt8s> offFonts;

	@Unsigned(seq=15, bits=8)
	public int borderPosition;
	
	@Unsigned(seq=16, bits=8)
	public int borderColour;

	@Collection(seq=17, bits=32)
	public List<UInt8s> onColours;

	@Collection(seq=18, bits=32)
	public List<UInt8s> onPositions;

	@Collection(seq=19, bits=32)
	public List<UInt8s> onFonts;

	@Unsigned(seq=20, bits=8)
	public int mode;
}
