/*
 * Declares an empty class with no fields or methods.
 */
package com.lanrano.alerto_sos.community.ui;

public class CommunityTypeDialog {
}
