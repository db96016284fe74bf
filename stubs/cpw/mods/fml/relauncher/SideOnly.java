// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader. It marks client-only code and enforces nothing.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
