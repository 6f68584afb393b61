package unnamed

/**
 * Marks a wizard step whose actions move forward: WizardFragment adds flag bit 1 (enabled, so
 * the next step is pushed rather than popped back to) to every action such a step sends.
 */
interface WizardScreen
