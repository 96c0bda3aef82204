/*
 * Stand-in: Picasso's MemoryPolicy under the name ProGuard gave it. It hands on to the real
 * com.squareup.picasso.MemoryPolicy.
 */
package com.b.a;

import com.squareup.picasso.MemoryPolicy;

public final class af {
	public static final af NO_CACHE = new af(MemoryPolicy.NO_CACHE);
	final MemoryPolicy policy;

	private af(MemoryPolicy policy) {
		this.policy = policy;
	}
}
