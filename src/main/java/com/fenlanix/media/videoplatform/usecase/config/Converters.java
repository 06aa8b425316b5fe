/*
 * Turns a JSON array of game records, whose double quotes arrive as the literal token QUOTE, into
 * a list of Game objects through GamesConverter.convert; any parse failure yields null rather than
 * a partial list.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Converters {

    static class GamesConverter {
        public static List<Game> convert(String json) {
            List<Game> result;
            try {
                result = new ArrayList<>();
                // Double quotes arrive encoded as the QUOTE token
                json = json.replaceAll("QUOTE", "\"");
                JSONArray jsonArray = new JSONArray(json);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // The two optional fields default to empty strings, and the JSONException from
                    // a missing key is swallowed here so the game is still built.
                    String facebookPage = "";
                    String googleID = "";

                    try {
                        facebookPage = object.getString("facebookPage");
                    } catch (JSONException ignored) {
                    }
                    try {
                        googleID = object.getString("googleID");
                    } catch (JSONException ignored) {
                    }

                    // The remaining keys are required: if any is absent or of the wrong type, the
                    // JSONException escapes to the outer catch and the whole result becomes null.
                    // For example, one game lacking position in a list of five gives null, not
                    // four games.
                    Game game = new Game(
                            object.getString("title"),
                            object.getString("path"),
                            object.getString("thumbnailPath"),
                            object.getBoolean("forceScaling"),
                            object.getInt("position"),
                            facebookPage,
                            googleID
                    );
                    result.add(game);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }

            return result;
        }
    }

}
