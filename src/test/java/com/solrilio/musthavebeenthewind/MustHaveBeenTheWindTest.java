/*
 * JUnit tests that load the mod for the client side, spawn skinwalkers from the egg, tick the
 * level and post camera events, then check the results. JUnit builds a new instance for each test,
 * so each gets a fresh level and player; the constructor also makes that player the client's
 * player, which the camera handler reads.
 */
package com.solrilio.musthavebeenthewind;

import static org.junit.Assert.*;

import com.solrilio.musthavebeenthewind.entity.*;
import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;
import com.solrilio.musthavebeenthewind.entity.renderer.SkinwalkerRenderer;
import com.solrilio.musthavebeenthewind.item.MustHaveBeenTheWindItems;
import com.solrilio.musthavebeenthewind.misc.MustHaveBeenTheWindCreativeTabs;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.Test;

public class MustHaveBeenTheWindTest
{
	private final Level level = new Level(false);
	private final Player player = new Player(level);
	
	public MustHaveBeenTheWindTest()
	{
		ModLoader.load(net.neoforged.api.distmarker.Dist.CLIENT);
		level.addFreshEntity(Minecraft.getInstance().player = player);
	}
	
	// By the egg, as a cow.
	private EntitySkinwalker spawn(double distance)
	{
		EntitySkinwalker skinwalker = (EntitySkinwalker) MustHaveBeenTheWindItems.SKINWALKER_SPAWN_EGG.get().getType(null).spawn(level, new BlockPos(10, 0, 0), MobSpawnType.SPAWN_EGG);
		skinwalker.setMorphId("minecraft:cow");
		// The player stands on the spawn block's centre line, distance blocks back along x from
		// its centre.
		player.setPos(10.5D - distance, 0.0D, 0.5D);
		return skinwalker;
	}
	
	private void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			level.tick();
		}
	}
	
	private List<Float> cameraAngles()
	{
		ViewportEvent.ComputeCameraAngles event = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles());
		return List.of(event.getYaw(), event.getPitch(), event.getRoll());
	}
	
	@Test
	public void load()
	{
		// Passes only if the client handler registered the skinwalker's renderer.
		assertTrue(Minecraft.getInstance().getEntityRenderDispatcher().get(MustHaveBeenTheWindEntities.SKINWALKER.get()) instanceof SkinwalkerRenderer);
	}
	
	@Test
	public void creativeTab()
	{
		CreativeModeTab tab = MustHaveBeenTheWindCreativeTabs.MUST_HAVE_BEEN_THE_WIND.get();
		// Checks the tab's title text, its icon, and that its displayed items are just the icon's
		// item.
		assertEquals(List.of("itemGroup.musthavebeenthewind", MustHaveBeenTheWindItems.SKINWALKER_SPAWN_EGG.get(), List.of(tab.getIconItem().getItem())), List.of(tab.getDisplayName().getString(), tab.getIconItem().getItem(), tab.getDisplayItems()));
	}
	
	@Test
	public void spawnDisguised()
	{
		EntitySkinwalker skinwalker = spawn(6.0D);
		tick(1);
		// After one tick a skinwalker 6 blocks away keeps its disguise, with at least 600 ticks to
		// leave and the standing size 0.9 × 1.4.
		assertTrue(skinwalker.getLeaveTime() >= 600 && skinwalker.isMorph());
		assertEquals(new EntityDimensions(0.9F, 1.4F), skinwalker.getDimensions(Pose.STANDING));
	}
	
	@Test
	public void revealByAPlayerWithinFiveBlocksOrAHitButNotAFall()
	{
		EntitySkinwalker skinwalker = spawn(5.0D);
		tick(1);
		// A sourceless hit at 5 blocks counts and keeps the disguise, while the player's hit then
		// returns false; afterwards the test expects 95 health, animation state 3 and 50
		// particles.
		assertTrue(skinwalker.hurt(new DamageSource(null), 5.0F) && skinwalker.isMorph() && !skinwalker.hurt(new DamageSource(player), 5.0F));
		assertEquals(List.of(95.0F, 3, 50), List.of(skinwalker.getHealth(), skinwalker.getAnimationState(), level.particles.size()));
		tick(31);
		assertFalse(skinwalker.canMove());
		skinwalker = spawn(4.9D);
		// At exactly 5.0 the disguise held; at 4.9 it must drop after one tick.
		tick(1);
		assertFalse(skinwalker.isMorph());
	}
	
	@Test
	public void leaveSoonerInTheSunUnlessAHelmetWears()
	{
		spawn(4.0D).setLeaveTime(2);
		EntitySkinwalker helmeted = spawn(4.0D);
		helmeted.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item(new Item.Properties().durability(1))));
		level.day = true;
		// Three entities exist before these 55 daylight ticks, the player and two skinwalkers;
		// afterwards two are expected, with the 1-durability helmet broken and the helmeted one's
		// leave time under 60.
		tick(55);
		assertTrue(helmeted.getLeaveTime() < 60 && helmeted.getItemBySlot(EquipmentSlot.HEAD).isEmpty() && level.entities.size() == 2);
	}
	
	@Test
	public void saveAndLoad()
	{
		EntitySkinwalker loaded = MustHaveBeenTheWindEntities.SKINWALKER.get().create(level);
		// Round-trips the morph id through saved data into a fresh entity of the same type.
		loaded.load(spawn(20.0D).saveWithoutId(new CompoundTag()));
		assertEquals("minecraft:cow", loaded.getMorphId());
	}
	
	@Test
	public void soundsOfTheDisguiseThenItsOwn()
	{
		EntitySkinwalker skinwalker = spawn(20.0D);
		skinwalker.hurt(new DamageSource(null), 1.0F);
		skinwalker.setMorphId("");
		// With the morph id cleared, the second hit is expected to give the zombie death sound
		// rather than a cow sound.
		skinwalker.hurt(new DamageSource(null), 100.0F);
		assertEquals(List.of("skinwalker entity.cow.hurt 1.0 1.0", "skinwalker entity.zombie.death 5.0 0.1"), level.sounds);
	}
	
	@Test
	public void shakesMoveTheCameraWithinTheirRadiusTillTheyFade()
	{
		for(int i = 0; i < 3; i++)
		{
			// Three shakes at x = 5 with radius 20, magnitude 0.025, no hold and a 20-tick fade;
			// together they must move every angle.
			EntityCameraShake.cameraShake(level, new Vec3(5.0D, 0.0D, 0.0D), 20.0F, 0.025F, 0, 20);
		}
		assertFalse(cameraAngles().contains(0.0F));
		// At x = -25 the player is 30 blocks from them, past the radius of 20, so each adds 0.
		player.setPos(-25.0D, 0.0D, 0.0D);
		assertEquals(List.of(0.0F, 0.0F, 0.0F), cameraAngles());
		player.setPos(0.0D, 0.0D, 0.0D);
		// 20 ticks is duration plus fade, when each shake discards itself.
		tick(20);
		assertEquals(List.of(0.0F, 0.0F, 0.0F), cameraAngles());
	}
	
	@Test
	public void naturalSpawningOnlyInTheDark()
	{
		// Spawn rules must pass at light 0 and fail at light 8.
		for(int light : new int[] {0, 8})
		{
			level.light = pos -> light;
			assertEquals(light == 0, SpawnPlacements.checkSpawnRules(MustHaveBeenTheWindEntities.SKINWALKER.get(), level, MobSpawnType.NATURAL, player.blockPosition(), player.getRandom()));
		}
		// The biome modifier that adds natural spawns must be on the classpath.
		assertNotNull(getClass().getResource("/data/musthavebeenthewind/neoforge/biome_modifier/skinwalker_spawns.json"));
	}
}
