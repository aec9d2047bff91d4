/*
 * Builds the list of intro images for a language code.
 */
package com.lanrano.alerto_sos.bean;

import android.content.Context;

import com.lanrano.alerto_sos.R;

import java.util.ArrayList;
import java.util.List;

public class InfoDataProvider {

    /**
     * lang must not be null, because a switch on a null String throws NullPointerException.
     */
    public static List<InfoItem> getInfoList(String lang, Context context) {

        List<InfoItem> list = new ArrayList<>();

        // The Marathi, Hindi and Gujarati branches and the default each add intro1 to intro4 in
        // the same order, so every code, known or not, gets the same four slides.
        switch (lang) {

            case "mr": // Marathi
                list.add(new InfoItem(
                        R.drawable.intro1));

                list.add(new InfoItem(
                        R.drawable.intro2));

                list.add(new InfoItem(
                        R.drawable.intro3));

                list.add(new InfoItem(
                        R.drawable.intro4));
                break;

            case "hi": // Hindi
                list.add(new InfoItem(
                        R.drawable.intro1));

                list.add(new InfoItem(
                        R.drawable.intro2));

                list.add(new InfoItem(
                        R.drawable.intro3));

                list.add(new InfoItem(
                        R.drawable.intro4));
                break;


            case "gu": // Gujarati
                list.add(new InfoItem(
                        R.drawable.intro1));

                list.add(new InfoItem(
                        R.drawable.intro2));

                list.add(new InfoItem(
                        R.drawable.intro3));

                list.add(new InfoItem(
                        R.drawable.intro4));
                break;

            default:
                list.add(new InfoItem(
                        R.drawable.intro1));

                list.add(new InfoItem(
                        R.drawable.intro2));

                list.add(new InfoItem(
                        R.drawable.intro3));

                list.add(new InfoItem(
                        R.drawable.intro4));
                break;
        }

        return list;
    }
}
