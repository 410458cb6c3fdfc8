// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public record EntityDeathEvent(LivingEntity getEntity) implements Event {
}
