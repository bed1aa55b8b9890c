/*
 * One palette entry of the PDF drawing demo: a label and an int that is a colour for the colour
 * list and a shape code for the shape list.
 */
package com.dalbelia.pdflibrary.demo

class ItemBean(val name: String, val color: Int)
