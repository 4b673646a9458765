/*
 * Converts the grid between int[][] and JSON text of nested arrays, the form in which Melody keeps
 * it. It also names the sound-pack folders. Both converters rethrow JSONException as
 * IllegalArgumentException.
 */
package com.sydero.astromusicplus.utils;

import org.json.JSONArray;
import org.json.JSONException;

public class Utils {

    /** Asset folders of the sound packs, in the order of the pack dialog's radio buttons. */
    public static final String[] soundPacks = {"bells", "toy_piano", "pluck", "techy"};

    public static String arrayToJson(int[][] array) {
        try {
            return new JSONArray(array).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int[][] jsonToArray(String json) {
        try {
            JSONArray rows = new JSONArray(json);
            int[][] array = new int[rows.length()][];
            for (int i = 0; i < array.length; i++) {
                JSONArray row = rows.getJSONArray(i);
                // Each row takes its own length from the JSON, so a grid that is not square, such
                // as 2 by 3, comes back with the same shape.
                array[i] = new int[row.length()];
                for (int j = 0; j < array[i].length; j++) {
                    array[i][j] = row.getInt(j);
                }
            }
            return array;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
