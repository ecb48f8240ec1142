package com.callevex.entry;

public class AdAction {

	public int type;
	public AdEntry entry;
}
