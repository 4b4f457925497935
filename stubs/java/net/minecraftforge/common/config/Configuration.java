// Stand-in of the host (Forge for Minecraft 1.7.10): string list entries kept in a file laid out
// as Forge lays it out.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file when it exists, replacing what is held. */
    public void load() {
        categories.clear();
        // A missing file is left absent here; Forge's load creates the folders and an empty file.
        if (!file.exists()) return;
        try {
            String category = null;
            String key = null;
            List<String> values = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (values != null) {
                    if (line.equals(">")) {
                        get(category, key, values.toArray(new String[0]), null);
                        values = null;
                    } else {
                        values.add(line);
                    }
                } else if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.startsWith("S:") && line.endsWith("<")) {
                    key = line.substring(2, line.length() - 1).trim();
                    values = new ArrayList<String>();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the file, creating its folders. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append("\n").append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().entrySet()) {
                Property prop = entry.getValue();
                if (prop.comment != null) out.append("    # ").append(prop.comment).append("\n");
                out.append("    S:").append(entry.getKey()).append(" <\n");
                for (String value : prop.getStringList()) {
                    out.append("        ").append(value).append("\n");
                }
                out.append("     >\n");
            }
            out.append("}\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The entry, created with the defaults when it is not held yet. */
    public Property get(String category, String key, String[] defaultValues, String comment) {
        Map<String, Property> entries = categories.get(category);
        if (entries == null) {
            entries = new LinkedHashMap<String, Property>();
            categories.put(category, entries);
        }
        Property prop = entries.get(key);
        if (prop == null) {
            prop = new Property(defaultValues);
            entries.put(key, prop);
        }
        if (comment != null) prop.comment = comment;
        return prop;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, name, defaultValues, comment).getStringList();
    }
}
