/*
 * Server-side proxy whose init does nothing; ClientProxy overrides it.
 */
package com.soldelia.bigfactories;

public class CommonProxy {	
	public void init() {
	}
}
