/*
 * Block that hosts a golem forge block entity. Placing it creates the entity, its ticker forwards
 * every tick to that entity on both sides, and using it on the server opens the entity's menu.
 * When a different block replaces it, the entity's drops() runs before the base removal logic.
 * Each instance also carries a ticksPerCycle fixed at construction.
 */
package com.meltebex.meltebex.common.block;

import com.meltebex.meltebex.common.blockentity.GolemForgeBlockEntity;
import com.meltebex.meltebex.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class GolemForgeBlock extends BaseEntityBlock {

    /**
     * Set once per block instance and exposed through getTicksPerCycle.
     */
    private final int ticksPerCycle;

    public GolemForgeBlock(BlockBehaviour.Properties p, int ticksPerCycle) {
        super(p);
        this.ticksPerCycle = ticksPerCycle;
    }

    public int getTicksPerCycle() {
        return ticksPerCycle;
    }

    // Render the block's own model
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock renders nothing by default, so without this override the block's model
        // would not show.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new GolemForgeBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            BlockState pNewState,
            boolean pIsMoving) {
        // Compares blocks, not states, so a state change on the same block keeps the contents;
        // drops() runs before super because super may remove the block entity it reads.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof GolemForgeBlockEntity golemForge) {
                golemForge.drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level pLevel,
            BlockState pState,
            BlockEntityType<T> pBlockEntityType) {

        // Ticks on both sides, only for the golem forge block entity type: tick advances progress on
        // the server and shows particles on the client.
        return m_152132_(
                pBlockEntityType,
                BlockEntityInit.GOLEM_FORGE.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }

    @Override
    public InteractionResult m_6227_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            Player pPlayer,
            InteractionHand pHand,
            BlockHitResult pHit) {

        // The menu opens only where m_5776_ is false, the branch that casts the player to
        // ServerPlayer; pPos is sent along so the client menu can find the block entity.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);

            if (!(entity instanceof GolemForgeBlockEntity)) {
                // A missing or foreign block entity here throws instead of silently opening
                // nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }

            NetworkHooks.openScreen((ServerPlayer) pPlayer, (GolemForgeBlockEntity) entity, pPos);
        }

        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
}
