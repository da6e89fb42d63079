/*
 * Pairs one application group with the shortcuts found for it, as built by the repository for each
 * group that has matches. Equality and the hash code use only the group's name and id, so two
 * instances for the same group but with different shortcut lists count as equal.
 */
package com.pelvono.totalshortcuts;

import com.pelvono.totalshortcuts.db.ApplicationGroup;
import com.pelvono.totalshortcuts.db.Shortcut;

import java.util.List;

public class ShortcutGroup {

  private ApplicationGroup group;
  private List<Shortcut> shortcuts;

  public ShortcutGroup(ApplicationGroup group, List<Shortcut> shortcuts) {
    super();

    this.group = group;
    this.shortcuts = shortcuts;
  }

  public ApplicationGroup getGroup() {
    return group;
  }

  public List<Shortcut> getShortcuts() {
    return shortcuts;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;

    if (obj != null && getClass() == obj.getClass()) {
      ShortcutGroup shortcutGroup = (ShortcutGroup) obj;

      if (getGroup().getName().equals(shortcutGroup.getGroup().getName())
          && getGroup().getId() == shortcutGroup.getGroup().getId()) {
        result = true;
      }
    }

    return result;
  }

  @Override
  public int hashCode() {
    // With the name "a" (hash 97) and id 2, this gives 31 * 97 + 2 = 3009.
    return 31 * getGroup().getName().hashCode() + getGroup().getId();
  }

}
