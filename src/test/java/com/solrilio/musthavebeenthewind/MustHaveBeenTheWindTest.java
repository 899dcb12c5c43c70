package com.solrilio.musthavebeenthewind;

import static org.junit.Assert.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solrilio.musthavebeenthewind.entity.MustHaveBeenTheWindEntities;
import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;
import com.solrilio.musthavebeenthewind.entity.renderer.SkinwalkerRenderer;
import com.solrilio.musthavebeenthewind.item.MustHaveBeenTheWindItems;
import com.solrilio.musthavebeenthewind.misc.MustHaveBeenTheWindCreativeTabs;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.Test;

public class MustHaveBeenTheWindTest
{
	private Level level = new Level(false);
	private final Player player = new Player(level);
	
	public MustHaveBeenTheWindTest()
	{
		ModLoader.load(net.neoforged.api.distmarker.Dist.CLIENT);
		level.addFreshEntity(Minecraft.getInstance().player = player);
	}
	
	// By the egg, as a cow, 10 blocks from the player; revealed, as after its transform. The seed keeps
	// its wandering the same from run to run.
	private EntitySkinwalker spawn(boolean revealed)
	{
		EntitySkinwalker skinwalker = (EntitySkinwalker) MustHaveBeenTheWindItems.SKINWALKER_SPAWN_EGG.get().getType(null).spawn(level, new BlockPos(10, 0, 0), MobSpawnType.SPAWN_EGG);
		skinwalker.getRandom().setSeed(1L);
		skinwalker.setMorphId("minecraft:cow");
		if(revealed)
		{
			skinwalker.transform();
			tick(32);
		}
		return skinwalker;
	}
	
	private void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			level.tick();
		}
	}
	
	private void playerAt(Entity skinwalker, double distance)
	{
		player.setPos(skinwalker.getX() - distance, 0.0D, skinwalker.getZ());
	}
	
	@Test
	public void loadRegistersTheSkinwalkerAndItsRenderer()
	{
		assertEquals(100.0F, MustHaveBeenTheWindEntities.SKINWALKER.get().create(level).getHealth(), 0.0F);
		assertTrue(Minecraft.getInstance().getEntityRenderDispatcher().get(MustHaveBeenTheWindEntities.SKINWALKER.get()) instanceof SkinwalkerRenderer);
	}
	
	@Test
	public void creativeTabShowsTheSpawnEgg()
	{
		CreativeModeTab tab = MustHaveBeenTheWindCreativeTabs.MUST_HAVE_BEEN_THE_WIND.get();
		assertEquals("itemGroup.musthavebeenthewind", tab.getDisplayName().getString());
		assertSame(MustHaveBeenTheWindItems.SKINWALKER_SPAWN_EGG.get(), tab.getIconItem().getItem());
		assertEquals(List.of(tab.getIconItem().getItem()), tab.getDisplayItems());
	}
	
	@Test
	public void theEggMakesADisguisedSkinwalkerThatNeverAttacks()
	{
		EntitySkinwalker skinwalker = spawn(false);
		assertTrue(skinwalker.getLeaveTime() >= 600 && skinwalker.getLeaveTime() < 1000);
		playerAt(skinwalker, 6.0D);
		tick(5);
		assertEquals(0.2D, skinwalker.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1.0E-6D);
		assertEquals(new EntityDimensions(0.9F, 1.4F), skinwalker.getDimensions(Pose.STANDING));
		assertNull(skinwalker.getTarget());
	}
	
	@Test
	public void aPlayerWithinFiveBlocksOrAHitRevealsItButAFallHurts()
	{
		EntitySkinwalker skinwalker = spawn(false);
		playerAt(skinwalker, 5.25D);
		tick(1);
		assertTrue(skinwalker.hurt(new DamageSource(null), 5.0F) && skinwalker.isMorph());
		assertFalse(skinwalker.hurt(new DamageSource(player), 5.0F));
		assertEquals(List.of(95.0F, 3, 50, (double) 0.35F), List.of(skinwalker.getHealth(), skinwalker.getAnimationState(), level.particles.size(), skinwalker.getAttributeBaseValue(Attributes.MOVEMENT_SPEED)));
		tick(31);
		assertFalse(skinwalker.canMove());
		tick(1);
		assertEquals(0, skinwalker.getAnimationState());
		EntitySkinwalker near = spawn(false);
		playerAt(near, 4.9D);
		tick(1);
		assertFalse(near.isMorph());
	}
	
	@Test
	public void inTheDarkItHuntsAndSwingsWhileThePlayerStaysInReach()
	{
		EntitySkinwalker skinwalker = spawn(true);
		level.light = pos -> 5;
		playerAt(skinwalker, 6.0D);
		tick(10);
		assertTrue(skinwalker.getTarget() == player && skinwalker.distanceTo(player) > 4.0F);
		level.light = pos -> 0;
		tick(12);
		assertEquals(1, skinwalker.getAnimationState());
		playerAt(skinwalker, 10.0D);
		tick(12);
		assertEquals(20.0F, player.getHealth(), 0.0F);
		tick(60);
		assertEquals(13.0F, player.getHealth(), 0.0F);
	}
	
	@Test
	public void atMidRangeItShrieksAndShakesTheCameraWithinItsRadius()
	{
		EntitySkinwalker skinwalker = spawn(true);
		level.light = pos -> 5;
		playerAt(skinwalker, 30.0D);
		tick(60);
		playerAt(skinwalker, 19.0D);
		tick(25);
		assertFalse(level.sounds.contains("skinwalker block.sculk_shrieker.shriek 5.0 1.0"));
		tick(1);
		assertTrue(level.sounds.contains("skinwalker block.sculk_shrieker.shriek 5.0 1.0"));
		tick(1);
		playerAt(skinwalker, 5.0D);
		assertNotEquals(0.0F, NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles()).getPitch(), 0.0F);
		playerAt(skinwalker, 21.0D);
		assertEquals(0.0F, NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles()).getPitch(), 0.0F);
	}
	
	@Test
	public void inTheLightItWalksToTheDark()
	{
		level.entities.remove(player);
		EntitySkinwalker skinwalker = spawn(true);
		BlockPos lit = skinwalker.blockPosition();
		level.light = pos -> pos.equals(lit) ? 15 : 0;
		tick(40);
		assertNotEquals(lit, skinwalker.blockPosition());
	}
	
	@Test
	public void withNoTargetItLeavesSoonerInTheSunUnlessAHelmetWearsInstead()
	{
		level.entities.remove(player);
		EntitySkinwalker skinwalker = spawn(true);
		skinwalker.setLeaveTime(2);
		tick(2);
		assertEquals(4, skinwalker.getAnimationState());
		tick(20);
		assertTrue(skinwalker.isRemoved());
		EntitySkinwalker helmeted = spawn(true);
		helmeted.setItemSlot(EquipmentSlot.HEAD, new ItemStack(new Item(new Item.Properties().durability(2))));
		EntitySkinwalker burning = spawn(true);
		level.day = true;
		tick(1);
		assertTrue(burning.getLeaveTime() == 60 && burning.isOnFire() && !helmeted.isOnFire());
		tick(20);
		assertTrue(helmeted.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
	}
	
	@Test
	public void disguiseAndLeaveTimeAreSaved()
	{
		EntitySkinwalker skinwalker = spawn(false);
		EntitySkinwalker loaded = MustHaveBeenTheWindEntities.SKINWALKER.get().create(level);
		loaded.load(skinwalker.saveWithoutId(new CompoundTag()));
		assertEquals(List.of("minecraft:cow", skinwalker.getLeaveTime()), List.of(loaded.getMorphId(), loaded.getLeaveTime()));
	}
	
	@Test
	public void disguisedItSoundsLikeItsMobAndRevealedLikeItself()
	{
		EntitySkinwalker skinwalker = spawn(false);
		level.sounds.clear();
		skinwalker.hurt(new DamageSource(null), 1.0F);
		skinwalker.setMorphId("");
		skinwalker.hurt(new DamageSource(null), 1.0F);
		skinwalker.hurt(new DamageSource(null), 100.0F);
		assertEquals(List.of("skinwalker entity.cow.hurt 1.0 1.0", "skinwalker entity.warden.hurt 5.0 0.1", "skinwalker entity.zombie.death 5.0 0.1"), level.sounds);
	}
	
	@Test
	public void itIsDrawnAsItsDisguiseOrAsItsAnimatedModel()
	{
		level = new Level(true);
		EntitySkinwalker skinwalker = MustHaveBeenTheWindEntities.SKINWALKER.get().create(level);
		level.addFreshEntity(skinwalker);
		SkinwalkerRenderer renderer = (SkinwalkerRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(skinwalker);
		Set<String> drawn = new HashSet<>();
		MultiBufferSource buffer = type -> (x, y, z) -> drawn.add(type.getName() + " " + type.getTexture());
		renderer.render(skinwalker, 0.0F, 0.0F, new PoseStack(), buffer, 0);
		assertEquals(Set.of("entity_cutout_no_cull minecraft:textures/entity/sheep.png"), drawn);
		skinwalker.setMorphId("");
		skinwalker.yHeadRot = 30.0F;
		float[] arm = new float[3], head = new float[3];
		for(int state = 0; state < 3; state++)
		{
			skinwalker.setAnimationState(state);
			tick(8);
			renderer.render(skinwalker, 0.0F, 0.0F, new PoseStack(), buffer, 0);
			arm[state] = renderer.getModel().getAnyDescendantWithName("right_arm").get().xRot;
			head[state] = renderer.getModel().getAnyDescendantWithName("head").get().xRot;
		}
		assertTrue(drawn.contains("eyes musthavebeenthewind:textures/entity/skinwalker_layer.png"));
		assertTrue(arm[1] < arm[0] - 1.0F && head[2] < head[0] - 0.1F);
		assertEquals(Math.toRadians(30.0D), renderer.getModel().getAnyDescendantWithName("head").get().yRot, 0.05D);
	}
	
	@Test
	public void itSpawnsNaturallyOnlyInTheDarkAndInTheOverworld()
	{
		assertTrue(SpawnPlacements.checkSpawnRules(MustHaveBeenTheWindEntities.SKINWALKER.get(), level, MobSpawnType.NATURAL, player.blockPosition(), player.getRandom()));
		level.light = pos -> 8;
		assertFalse(SpawnPlacements.checkSpawnRules(MustHaveBeenTheWindEntities.SKINWALKER.get(), level, MobSpawnType.NATURAL, player.blockPosition(), player.getRandom()));
		assertNotNull(getClass().getResource("/data/musthavebeenthewind/neoforge/biome_modifier/skinwalker_spawns.json"));
	}
}
