// Stand-in of the host (Forge/FML for Minecraft 1.7.10): reads a private field under the first of
// the names that exists.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {

    public static Object getPrivateValue(Class<?> classToAccess, Object instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = classToAccess.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(instance);
            } catch (NoSuchFieldException e) {
                // try the next name
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + String.join(", ", fieldNames) + " in " + classToAccess.getName());
    }
}
