/*
 * Static print and println hooks that the mod calls with progress text; as written they output
 * nothing.
 */
package com.soldelia.bigfactories.utils;

public class BFLog
{
	public static void print(String text)
	{
	}
	
	public static void println(String text)
	{
	}
	
	public static void println()
	{
	}
}
