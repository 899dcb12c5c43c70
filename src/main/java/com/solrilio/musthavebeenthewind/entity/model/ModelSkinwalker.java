/*
 * Defines the skinwalker's part tree and how it is posed on the client. createBodyLayer builds the
 * mesh, the constructor looks the same named parts back up from the baked copy, and setupAnim
 * poses them each frame before renderToBuffer draws from the stored root part. Parts nest as root,
 * bone, body and head, so moving a parent carries every child with it, and keyframe animations
 * find parts by these names.
 */
package com.solrilio.musthavebeenthewind.entity.model;

import com.solrilio.musthavebeenthewind.entity.animation.SkinwalkerAnimation;
import com.solrilio.musthavebeenthewind.entity.living.EntitySkinwalker;
import com.solrilio.musthavebeenthewind.misc.SmoothAnimationState;
import com.solrilio.musthavebeenthewind.util.MustHaveBeenTheWindClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelSkinwalker extends HierarchicalModel<EntitySkinwalker>
{
	/**
	 * The renderer bakes its mesh from this key; the part names in the constructor have to match
	 * the definition built for it, or getChild fails on the missing name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("musthavebeenthewind", "skinwalker"), "main");
	private final ModelPart root;
	private final ModelPart bone;
	private final ModelPart body;
	private final ModelPart head;
	public ModelSkinwalker(ModelPart root) 
	{
		// Stores the "root" child rather than the baked top part, so root(), getAllParts and
		// rendering all start one level down; the top part itself holds no cubes.
		this.root = root.getChild("root");
		this.bone = this.root.getChild("bone");
		this.body = this.bone.getChild("body");
		this.head = this.body.getChild("head");
	}
	public static LayerDefinition createBodyLayer() 
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// A Y offset of 24 puts the pivot at the entity's feet in model space, which the legs rely
		// on: their pivot at -22 plus their 22-unit length ends exactly at 0.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		PartDefinition bone = root.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The lower box spans -5.5 to 0.5 around a pivot at -22.5, so in bone space it covers -28
		// to -22 and its bottom meets the leg tops at -22.
		PartDefinition body = bone.addOrReplaceChild("body", CubeListBuilder.create()
		.texOffs(6, 31).addBox(-8.2F, -16.5F, -3.2F, 16.0F, 11.0F, 9.0F, new CubeDeformation(0.0F))
		.texOffs(8, 51).addBox(-5.2F, -5.5F, -3.2F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.2F, -22.5F, -0.8F));
		// Each arm's pivot sits on a side face of the body's upper box, which runs from -8.2 to
		// 7.8, and its box reaches outward from there: x -4 to 0 for this arm, 0 to 4 for the left
		// one.
		body.addOrReplaceChild("right_arm", CubeListBuilder.create()
		.texOffs(110, 27).addBox(-4.0F, -2.0F, -2.5F, 4.0F, 32.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(-8.2F, -11.5F, 1.3F));
		// mirror() flips the texture for this box only, and mirror(false) turns it off again for
		// any box added later to the same builder.
		body.addOrReplaceChild("left_arm", CubeListBuilder.create()
		.texOffs(110, 27).mirror().addBox(0.0F, -2.0F, -2.5F, 4.0F, 32.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(7.8F, -11.5F, 1.3F));
		// The second head box has the same size but a -0.05 deformation, so each face sits 0.05
		// inside the first box instead of on it; the two read different texture regions.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
		.texOffs(27, 8).addBox(-5.5F, -9.0F, -7.0F, 11.0F, 13.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(65, 8).addBox(-5.5F, -9.0F, -7.0F, 11.0F, 13.0F, 8.0F, new CubeDeformation(-0.05F)), PartPose.offset(-0.2F, -16.5F, -1.2F));
		// These zero-depth boxes are flat planes; with pivot z -7 and box z 0.01 they sit at
		// -6.99, just inside the head's front face at -7.
		head.addOrReplaceChild("bone2", CubeListBuilder.create()
		.texOffs(97, 12).addBox(-3.0F, -3.0F, 0.01F, 7.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, 4.0F, -7.0F));
		head.addOrReplaceChild("bone3", CubeListBuilder.create()
		.texOffs(97, 5).addBox(-3.5F, -1.0F, 0.01F, 7.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -5.0F, -7.0F));
		bone.addOrReplaceChild("right_leg", CubeListBuilder.create()
		.texOffs(71, 36).addBox(-2.5F, 0.0F, -3.0F, 5.0F, 22.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, -22.0F, 0.0F));
		bone.addOrReplaceChild("left_leg", CubeListBuilder.create()
		.texOffs(71, 36).mirror().addBox(-2.5F, 0.0F, -3.0F, 5.0F, 22.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(3.5F, -22.0F, 0.0F));
		// 128 by 64 is the texture size that the texOffs values above are laid out on.
		return LayerDefinition.create(meshdefinition, 128, 64);
	}
	@Override
	public void setupAnim(EntitySkinwalker entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// Poses go back to their definition values before any animation runs, because the keyframe
		// passes add to the current pose and would otherwise build up frame after frame.
		this.root().getAllParts().forEach(ModelPart::resetPose);
		entity.idleAnimationState.animateIdle(this, SkinwalkerAnimation.IDLE, limbSwingAmount, 2.5F, 2.5F);
		// Each timed animation reads ageInTicks and runs in this order over the idle pose, so
		// where two touch the same part their changes add together.
		entity.swingAnimationState.animate(this, SkinwalkerAnimation.SWING, ageInTicks);
		entity.shriekAnimationState.animate(this, SkinwalkerAnimation.SHRIEK, ageInTicks);
		entity.transformAnimationState.animate(this, SkinwalkerAnimation.TRANSFORM, ageInTicks);
		entity.leaveAnimationState.animate(this, SkinwalkerAnimation.LEAVE, ageInTicks);
		// Walking is driven by limbSwing and limbSwingAmount rather than ageInTicks.
		SmoothAnimationState.animateWalk(this, SkinwalkerAnimation.WALK, limbSwing, limbSwingAmount, 2.5F, 2.5F);
		// Head look runs last, after every keyframe pass has posed the head.
		MustHaveBeenTheWindClientUtil.animateHead(this.head, netHeadYaw, headPitch);
	}
	@Override
	public ModelPart root() 
	{
		return this.root;
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) 
	{
		// Draws the whole tree from the stored root part, passing the packed light, overlay and
		// color down to each child.
		this.root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
