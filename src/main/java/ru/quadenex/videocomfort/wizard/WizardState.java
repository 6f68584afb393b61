/*
 * Mutable holder for the wizard's current selections: the chosen model name, a selected name, and
 * the box's name, state and enabled flag.
 */
package ru.quadenex.videocomfort.wizard;

public class WizardState {

    static class ModelSelection {
        String modelName;
    }

    static class BoxSelection {
        String name;
        String state;
        boolean enabled;
    }

    ModelSelection model = new ModelSelection();
    String selectedName;
    BoxSelection box = new BoxSelection();

    /**
     * Replaces the nested objects instead of clearing them, so references taken earlier keep the
     * old values.
     */
    void reset() {
        model = new ModelSelection();
        selectedName = null;
        box = new BoxSelection();
    }
}
