/*
 * Holds 28 fixed three-element int arrays, iconSet01 through iconSet28, as shared static
 * constants. Each array lists three consecutive ascending values, and no code here reads or
 * changes them.
 */
package com.bririlor.photo.suite.editor;

/**
 * Every member is static, so the arrays are reached through the class name without creating an
 * instance.
 */
public class EditorIconIds {
	 /**
	  * final fixes only the array reference, not its contents, so a write to any element is seen
	  * by every other reader of that array.
	  */
	 public static final int[] iconSet01 = new int[]{
	        2130837839, 2130837840, 2130837841};
	 
	 public static final int[] iconSet02 = new int[]{
	        2130837833, 2130837834, 2130837835};
	 
	 public static final int[] iconSet03 = new int[]{
	        2130837830, 2130837831, 2130837832};
	 
	 public static final int[] iconSet04 = new int[]{
	        2130837842, 2130837843, 2130837844};
	 
	 public static final int[] iconSet05 = new int[]{
	        2130837806, 2130837807, 2130837808};
	 
	 public static final int[] iconSet06 = new int[]{
	        2130837845, 2130837846, 2130837847};
	 
	 public static final int[] iconSet07 = new int[]{
	        2130837836, 2130837837, 2130837838};
	 /**
	  * Set order does not follow value order: iconSet08 starts at 2130837782, which is below
	  * iconSet07's first value of 2130837836.
	  */
	 public static final int[] iconSet08 = new int[]{
	        2130837782, 2130837783, 2130837784};
	 public static final int[] iconSet09 = new int[]{
	        2130837628, 2130837629, 2130837630};
	 public static final int[] iconSet10 = new int[]{
	        2130837625, 2130837626, 2130837627};
	 public static final int[] iconSet11 = new int[]{
	        2130837803, 2130837804, 2130837805};
	 public static final int[] iconSet12 = new int[]{
	        2130837601, 2130837602, 2130837603};
	 public static final int[] iconSet13 = new int[]{
	        2130837856, 2130837857, 2130837858};
	 public static final int[] iconSet14 = new int[]{
	        2130837703, 2130837704, 2130837705};
	 public static final int[] iconSet15 = new int[]{
	        2130837815, 2130837816, 2130837817};
	 public static final int[] iconSet16 = new int[]{
	        2130837812, 2130837813, 2130837814};
	 public static final int[] iconSet17 = new int[]{
	        2130837818, 2130837819, 2130837820};
	 public static final int[] iconSet18 = new int[]{
	        2130837821, 2130837822, 2130837823};
	 public static final int[] iconSet19 = new int[]{
	        2130837809, 2130837810, 2130837811};
	 public static final int[] iconSet20 = new int[]{
	        2130837824, 2130837825, 2130837826};
	 public static final int[] iconSet21 = new int[]{
	        2130837827, 2130837828, 2130837829};
	 public static final int[] iconSet22 = new int[]{
	        2130837610, 2130837611, 2130837612};
	 public static final int[] iconSet23 = new int[]{
	        2130837607, 2130837608, 2130837609};
	 public static final int[] iconSet24 = new int[]{
	        2130837613, 2130837614, 2130837615};
	 public static final int[] iconSet25 = new int[]{
	        2130837616, 2130837617, 2130837618};
	 public static final int[] iconSet26 = new int[]{
	        2130837604, 2130837605, 2130837606};
	 public static final int[] iconSet27 = new int[]{
	        2130837619, 2130837620, 2130837621};
	 /**
	  * No two sets overlap. The lowest value is 2130837601 in iconSet12 and the highest is
	  * 2130837858 in iconSet13. Sets 09, 10, 12 and 22 to 28 together cover one unbroken run from
	  * 2130837601 to 2130837630.
	  */
	 public static final int[] iconSet28 = new int[] {
		 	2130837622, 2130837623, 2130837624};
}
