/*
 * Sets the mod up at pre-initialization: it creates the channel-list config, loads emotes through
 * EmoteRegistry, and on the client registers the /tke command and the chat renderer. Main.config
 * must be assigned before EmoteRegistry.init runs, because init and the subscriber methods all
 * read this static field.
 */
package com.zenralia.kappaexperience;

import com.zenralia.kappaexperience.commands.TKECommand;
import com.zenralia.kappaexperience.emote.EmoteRegistry;
import com.zenralia.kappaexperience.handler.RenderHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = "TKE", name = "The Kappa Experience", version = "1.4", acceptableRemoteVersions = "*")
public class Main {

	public static Configuration config;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		config = new Configuration(new File("config/TheKappaExperience/config.cfg"));

		config.load();
		// Asking for the general/channels entry with an empty default creates it if absent, so the
		// save below writes the key for users to fill in.
		config.get("general", "channels", new String[]{}, "Add partnered channels in here.");
		config.save();

		// init all the emotes
		EmoteRegistry.init();

		// Register Render Handler
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
			// The command handler is client-only, as are emote drawing and chat rewriting.
			ClientCommandHandler.instance.func_71560_a(new TKECommand());
			MinecraftForge.EVENT_BUS.register(new RenderHandler());
		}
	}

}
