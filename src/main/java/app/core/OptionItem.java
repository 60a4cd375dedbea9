/*
 * Contract for a named, selectable option that has an id and can hold nested child options.
 */
package app.core;

import java.util.List;

public interface OptionItem {
    void addOption(OptionItem optionItem);

    String getId();

    boolean getIsSelected();

    String getName();

    List<OptionItem> getOptions();

    boolean hasSecondOptions();

    boolean isValid();

    void setIsSelected(boolean isSelected);
}
