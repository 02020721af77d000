/*
 * Plain holder for a ration's key and name, both null until assigned.
 */
package com.zenraria.bxj.mogo.model.obj;

public class Ration {

	public String key;
	public String name;
}
