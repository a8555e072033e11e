import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Starts Main under MicroEmulator's headless launcher, each test with a new, empty record store,
 * and drives its screens as the phone's keys do.
 */
public class ExpenseTrackerTest {

    private MIDlet midlet;

    @Before
    public void start() {
        org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Main"});
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    @Test
    public void startShowsTheMenu() throws Exception {
        MainMenu menu = await(MainMenu.class);
        assertEquals("Choices", menu.getTitle());
        assertEquals(3, menu.size());
        assertEquals("Add Expense", menu.getString(0));
        assertEquals("View Total", menu.getString(1));
        assertEquals("Reset Costs", menu.getString(2));
    }

    @Test
    public void addExpense() throws Exception {
        MainMenu menu = await(MainMenu.class);
        select(menu, 0);
        AddNewExpense types = await(AddNewExpense.class);
        enter(types, 0, "Food", "125");
        assertSame(types, await(AddNewExpense.class));
        assertEquals(125, Expences.getTotal());

        // a negative amount of another type lowers the total
        enter(types, 5, "Health", "-25");
        await(AddNewExpense.class);
        assertEquals(100, Expences.getTotal());

        // empty text: error alert, total unchanged, back to the same amount box
        RequestValue amount = enter(types, 1, "Leisure", "");
        Alert error = await(Alert.class);
        assertEquals("Error", error.getTitle());
        assertEquals("Please enter a number!", error.getString());
        dismiss(error);
        assertSame(amount, await(RequestValue.class));
        assertEquals(100, Expences.getTotal());

        // Back on the amount box adds nothing, Back on the type list shows the menu
        amount.setString("7");
        amount.commandAction(amount.backCommand, amount);
        assertSame(types, await(AddNewExpense.class));
        assertEquals(100, Expences.getTotal());
        types.commandAction(types.back, types);
        assertSame(menu, await(MainMenu.class));
    }

    @Test
    public void viewTotal() throws Exception {
        MainMenu menu = await(MainMenu.class);
        Expences.increaseTotal(42);
        select(menu, 1);
        Alert alert = await(Alert.class);
        assertEquals("Total spendings", alert.getTitle());
        assertEquals("42", alert.getString());
        dismiss(alert);
        assertSame(menu, await(MainMenu.class));
    }

    @Test
    public void resetCosts() throws Exception {
        MainMenu menu = await(MainMenu.class);
        Expences.increaseTotal(42);
        select(menu, 2);
        assertEquals("Total spendings cleared.", await(Alert.class).getString());
        assertEquals(0, Expences.getTotal());
    }

    @Test
    public void pauseAndResumeKeepTotalAndScreen() throws Exception {
        select(await(MainMenu.class), 0);
        AddNewExpense types = await(AddNewExpense.class);
        enter(types, 0, "Food", "30");
        assertSame(types, await(AddNewExpense.class));
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertEquals(30, Expences.getTotal());
        assertSame(types, Display.getDisplay(midlet).getCurrent());
    }

    @Test
    public void exitSavesTheTotal() throws Exception {
        MainMenu menu = await(MainMenu.class);
        Expences.increaseTotal(125);
        menu.commandAction(menu.exitApp, menu);
        Expences.resetCosts();
        Expences.loadTotal();
        assertEquals(125, Expences.getTotal());
    }

    /** Picks a type on the list, types the amount and presses Add; returns the amount box. */
    private RequestValue enter(AddNewExpense types, int index, String type, String text) throws Exception {
        select(types, index);
        RequestValue amount = await(RequestValue.class);
        assertEquals(type, amount.getTitle());
        amount.setString(text);
        amount.commandAction(amount.okCommand, amount);
        return amount;
    }

    private static void select(List list, int index) {
        list.setSelectedIndex(index, true);
        ((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
    }

    /** Presses an alert's OK key: MicroEmulator keeps the listener that dismisses it in a static field. */
    private static void dismiss(Alert alert) throws Exception {
        Field listener = Alert.class.getDeclaredField("defaultListener");
        listener.setAccessible(true);
        ((CommandListener) listener.get(null)).commandAction(Alert.DISMISS_COMMAND, alert);
    }

    /** Waits up to five seconds for a screen of the given type to be shown. */
    private <T> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Displayable current = Display.getDisplay(midlet).getCurrent();
            if (type.isInstance(current)) {
                return type.cast(current);
            }
            Thread.sleep(50);
        }
        fail(type.getSimpleName() + " not shown");
        return null;
    }
}
