/*
 * Marks a field with a storage key and per-type defaults, kept at runtime so the values can be
 * read through reflection.
 */
package com.bralevio.printset.core.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})

public @interface SaveFunction {
	String key();
	int defInt() default -1;
	boolean defBoolean() default false;
	float defFloat() default 0f;
	
}
