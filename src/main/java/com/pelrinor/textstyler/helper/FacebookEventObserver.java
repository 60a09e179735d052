package com.pelrinor.textstyler.helper;

/**
 * Made by the share popup before each Facebook post; it follows the post's sign-in and publish
 * events, which FacebookFacade reports to the AuthListener handed to it.
 */
public class FacebookEventObserver {

	public static FacebookEventObserver newInstance() {
		return new FacebookEventObserver();
	}
}
