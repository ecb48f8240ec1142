package com.callevex.util;

/**
 * Ad channels, by their key in the config.
 */
public class PChannel {

	public static final String TAG_GDT = "gdt";
}
