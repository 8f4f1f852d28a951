// Stand-in of Forge 47's RegisterEvent, posted on each mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
