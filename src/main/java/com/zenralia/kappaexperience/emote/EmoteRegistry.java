/*
 * Static registry mapping emote codes to IEmote objects, filled from two remote JSON feeds. Global
 * emotes load at start-up; per-channel subscriber emotes load for each channel named in the config
 * or added later. init must run after Main.config is set. It keeps the subscriber feed text so
 * loadSubscriber can parse it again for each channel without refetching. addSubscriber and
 * removeSubscriber keep the config's channel list in step with the loaded channels, and removing a
 * channel leaves its emotes in the code map.
 */
package com.zenralia.kappaexperience.emote;

import com.google.gson.Gson;
import com.zenralia.kappaexperience.Main;
import com.zenralia.kappaexperience.util.GenericUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.config.Property;

public class EmoteRegistry {

    /**
     * Keyed by emote code; the first emote registered under a code wins, so a channel emote never
     * replaces a global one with the same code.
     */
    private static Map<String, IEmote> emoteList = new HashMap<String, IEmote>();
    /**
     * Lower-case channel name mapped to the emotes loaded for it; used to spot duplicate loads and
     * to allow removal.
     */
    private static Map<String, List<IEmote>> loadedSubs = new HashMap<String, List<IEmote>>();

    /**
     * Raw subscriber feed, fetched once in init; each loadSubscriber call parses it again.
     */
    private static String subscriberJson;

	public static void init() {
		String jsonText = GenericUtil.readURL("http://twitchemotes.com/api_cache/v2/global.json");
		// An empty response loads no global emotes and moves straight on to subscriber channels.
		if (!jsonText.isEmpty()) {
			Gson gson = new Gson();
			Map root = gson.fromJson(jsonText, Map.class);
			root = (Map) root.get("emotes");
			for (Object obj : root.entrySet()) {
                Map.Entry<String, Map> entry = (Map.Entry<String, Map>) obj;
				Map map = entry.getValue();

				// Gson reads every JSON number in an untyped Map as Double, so the id is cast to
				// Double and truncated to int for the image path.
				Double number = (Double) map.get("image_id");
				addEmote(new Emote(entry.getKey(), "Global", "http://static-cdn.jtvnw.net/emoticons/v1/" + number.intValue() + "/1.0"));
			}
		}

        subscriberJson = GenericUtil.readURL("http://twitchemotes.com/api_cache/v2/subscriber.json");
        // Reads the same general/channels list that preInit created. Duplicates return 0 and
        // unknown names return -1 without stopping the loop.
        String[] subs = Main.config.getStringList("channels", "general", new String[]{}, "Add partnered channels in here.");
        if(subs.length > 0) {
            for(String sub : subs) {
                loadSubscriber(sub);
            }
        }
	}

	public static void addEmote(IEmote emote) {
		if(!emoteList.containsKey(emote.getName())) {
			emoteList.put(emote.getName(), emote);
		}
	}

    // 0 - Already Added
    // 1 - Added successfully
    // -1 - Error Adding
    public static int loadSubscriber(String name) {
        // Lower-casing first makes channel names case-insensitive, e.g. "Foo" and "foo" hit the
        // same key.
        name = name.toLowerCase();

        if(loadedSubs.containsKey(name)) {
            return 0;
        }

        if (!subscriberJson.isEmpty()) {
			Gson gson = new Gson();
			Map root = gson.fromJson(subscriberJson, Map.class);
            Map channels = (Map) root.get("channels");

            // A channel missing from the feed falls through to the -1 return, as does an empty
            // feed.
            if (channels.containsKey(name)) {
                List<IEmote> subEmotes = new ArrayList<IEmote>();
                Map channel = (Map) channels.get(name);
                // The channel's title, not the lookup name, becomes each emote's channel label.
                String title = (String) channel.get("title");

                ArrayList<Map> emoteMap = (ArrayList<Map>) channel.get("emotes");

                for (Map map : emoteMap) {
                    String code = (String) map.get("code");
                    int number = ((Double) map.get("image_id")).intValue();

                    Emote emote = new Emote(code, title, "http://static-cdn.jtvnw.net/emoticons/v1/" + number + "/1.0");

                    addEmote(emote);

                    subEmotes.add(emote);
                }

                // keyed by the lower-case channel name, as looked up above and in removeSubscriber
                loadedSubs.put(name, subEmotes);

                return 1;
            }
        }

        return -1;
    }
    /**
     * Saves to config only when loadSubscriber returned 1, appending the name as typed, not
     * lower-cased, at the end of the list.
     */
    public static int addSubscriber(String name) {
        int status = loadSubscriber(name);

        if(status == 1) {
            // Reloading first picks up the file's current contents before the list is rewritten
            // and saved.
            Main.config.load();

            Property prop = Main.config.get("general", "channels", new String[]{}, "Add partnered channels in here.");
            String[] strings = prop.getStringList();
            // Copies the list into an array one slot longer, e.g. 2 entries become 3 with the new
            // name last.
            String[] newStrings = new String[strings.length + 1];
            for(int i = 0; i < strings.length; i++) {
                newStrings[i] = strings[i];
            }

            newStrings[newStrings.length - 1] = name;

            prop.set(newStrings);

            Main.config.save();

            return status;
        }

        return status;
    }

    public static int removeSubscriber(String name) {
        name = name.toLowerCase();

        // Only channels loaded this session can be removed; others return 0 and leave the config
        // unchanged.
        if(!loadedSubs.containsKey(name)) {
            return 0;
        }

        loadedSubs.remove(name);

        Main.config.load();

        Property prop = Main.config.get("general", "channels", new String[]{}, "Add partnered channels in here.");
        String[] strings = prop.getStringList();

        // A single saved entry that is the name empties the list.
        if(strings.length - 1 == 0 && strings[0].equalsIgnoreCase(name)) {
            prop.set(new String[]{});
            Main.config.save();
            return 1;
        }

        // Every entry but the name is kept, e.g. 3 entries holding it once leave 2.
        String[] newStrings = new String[strings.length];

        int j = 0;
        for(int i = 0; i < strings.length; i++) {
            if(strings[i].equalsIgnoreCase(name)) continue;
            newStrings[j] = strings[i];
            j++;
        }

        // Trims the tail slots left empty by skipped matches. Matching ignores case, so "Foo" in
        // the file is removed by "foo".
        prop.set(Arrays.copyOf(newStrings, j));

        Main.config.save();

        return 1;
    }

	public static IEmote getEmoteFromName(String name) {
		// Lookup is by exact, case-sensitive code; an unknown code returns null, which callers
		// treat as plain text.
		if (!emoteList.containsKey(name)) {
			return null;
		} else {
			return emoteList.get(name);
		}
	}
}
