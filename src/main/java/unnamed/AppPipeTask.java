package unnamed;

/** A start-up task of a module; the application runs each one once, in order. */
public abstract class AppPipeTask implements Runnable {

    /**
     * Redeclared abstract so every task has to give its own run.
     */
    @Override
    public abstract void run();
}
