// Stand-in for the ad library's AdRequest: it asks for nothing, since the stand-in serves no ad.
package com.google.ads;

public class AdRequest {

	/**
	 * No constants here, unlike the library's enum, which lists codes such as NO_FILL.
	 */
	public enum ErrorCode {
	}
}
