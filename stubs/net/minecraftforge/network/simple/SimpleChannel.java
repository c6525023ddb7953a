// Stand-in for Forge 47's SimpleChannel: a named channel and its version checks.
package net.minecraftforge.network.simple;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public record SimpleChannel(ResourceLocation name, Supplier<String> protocolVersion,
                            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
}
