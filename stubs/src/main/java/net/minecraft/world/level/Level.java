// Stand-in for Minecraft's Level: one side of the world; records the sounds and particles it was asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public long gameTime;
    public Level client;
    public final Set<BlockPos> powered = new HashSet<>();
    public final List<Player> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public Collection<BlockEntity> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.invalidateCaps();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        if (old.m_60734_() == state.m_60734_()) return;
        if (f_46443_) removeBlockEntity(pos);
        else old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (!blockEntity.getType().isValid(state)) throw new IllegalStateException("Invalid block entity at " + pos);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : blockEntities()) {
            BlockState state = blockEntity.m_58900_();
            // The ticker is asked of the block on every tick here, whereas Minecraft gets it when
            // the block entity is added, not each tick.
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }

    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            // Only a neighbouring position in the powered set counts here, not Minecraft's
            // redstone signal strength from each side.
            if (powered.contains(pos.m_121945_(direction))) return true;
        }
        return false;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The sound is only recorded here, whereas Minecraft plays it.
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * The last argument is ignored here, whereas Minecraft uses it to leave out creative-mode
     * players and always leaves out spectators.
     */
    public Player m_45924_(double x, double y, double z, double maxDistance, boolean skipCreative) {
        Player nearest = null;
        for (Player player : players) {
            double distance = player.distanceToSqr(x, y, z);
            if ((maxDistance < 0 || distance < maxDistance * maxDistance)
                    && (nearest == null || distance < nearest.distanceToSqr(x, y, z))) nearest = player;
        }
        return nearest;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.m_58483_();
        BlockEntity target = client == null || packet == null ? null : client.m_7702_(pos);
        if (target != null) target.m_142466_(packet.tag());
    }
}
