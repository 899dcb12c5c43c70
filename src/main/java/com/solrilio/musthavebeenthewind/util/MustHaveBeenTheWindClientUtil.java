/*
 * Client helpers: the game's single instance, and a head turn that adds the look angles, given in
 * degrees, to the part's rotation in radians.
 */
package com.solrilio.musthavebeenthewind.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

public class MustHaveBeenTheWindClientUtil
{
	public static final Minecraft MC = Minecraft.getInstance();
	
	public static void animateHead(ModelPart head, float netHeadYaw, float headPitch)
	{
		head.yRot += (float) Math.toRadians(netHeadYaw);
		head.xRot += (float) Math.toRadians(headPitch);
	}
}
