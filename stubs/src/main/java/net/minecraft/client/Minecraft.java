// Stand-in for Minecraft's client and integrated server: a singleplayer world, with a level and a player on each side.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    public final Level serverLevel = new Level(false);
    public final Level level = new Level(true);
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final Player player = new Player(level);
    public AbstractContainerScreen<?> screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Map<?, BlockEntityRenderer<?>> renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());

    private Minecraft() {
        serverLevel.client = level;
    }

    public static Minecraft newWorld() {
        ModLoader.load();
        instance = new Minecraft();
        return instance;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public void place(BlockPos pos, Block block) {
        serverLevel.setBlock(pos, block.defaultBlockState());
        level.setBlock(pos, block.defaultBlockState());
        BlockEntity server = serverLevel.m_7702_(pos), client = level.m_7702_(pos);
        if (server != null && client != null) client.m_142466_(server.m_5995_());
    }

    public InteractionResult use(BlockPos pos) {
        BlockState state = serverLevel.m_8055_(pos);
        state.m_60734_().m_6227_(state, serverLevel, pos, serverPlayer, InteractionHand.MAIN_HAND, new BlockHitResult());
        state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    /**
     * Ticks the server level, then the client level, in one call, unlike Minecraft, whose tick
     * runs the client while the integrated server ticks separately.
     */
    public void tick() {
        serverLevel.tick();
        level.tick();
        if (serverPlayer.f_36096_ != null && player.f_36096_ != null) serverPlayer.f_36096_.sendTo(player.f_36096_);
    }

    /**
     * A null screen throws here, unlike Minecraft, whose setScreen accepts null to close the
     * screen.
     */
    public void setScreen(AbstractContainerScreen<?> screen) {
        screen.init(427, 240);
        this.screen = screen;
    }

    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0.0F);
        return graphics;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderLevel(float partialTick) {
        for (BlockEntity blockEntity : level.blockEntities()) {
            BlockEntityRenderer renderer = renderers.get(blockEntity.getType());
            if (renderer == null) continue;
            PoseStack poseStack = new PoseStack();
            BlockPos pos = blockEntity.m_58899_();
            poseStack.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            renderer.m_6922_(blockEntity, partialTick, poseStack, new MultiBufferSource() {}, 0xF000F0, 0);
            if (poseStack.depth() != 1) throw new IllegalStateException("Renderer of " + pos + " left the pose stack unbalanced");
        }
    }
}
