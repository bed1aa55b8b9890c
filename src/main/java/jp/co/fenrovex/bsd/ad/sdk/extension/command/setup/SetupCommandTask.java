/*
 * One queued setup command: run on SetupManager's worker thread, it executes the command through
 * SetupManager.runCommand, which reports the result to the UI handler under commandId.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

public final class SetupCommandTask implements Runnable {
    private final SetupManager manager;
    private final int commandId;
    private final SetupCommand command;

    public SetupCommandTask(SetupManager manager, int commandId, SetupCommand command) {
        this.manager = manager;
        this.commandId = commandId;
        this.command = command;
    }

    @Override
    public void run() {
        SetupManager.runCommand(manager, commandId, command);
    }
}
