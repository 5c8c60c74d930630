/*
 * Reference-counts one process-wide ConLoad core that every instance shares through static fields.
 * init and done are serialized on one static lock. The first successful init creates the core and
 * its context, and later calls only raise the count. done lowers the count and ends the core when
 * it falls to zero, so callers pair each init with one done.
 */
package com.player;

import com.nativecore.core.ConLoad;
import com.nativecore.log.Logger;

public class ContextManager {
	private static ConLoad m_SystemCore = null;
	private static int m_ref = 0;
	private static Object lockSystem = new Object();

	// interface
	public int init(String serial, int i_nLogStyle, String i_szLogPath, int nLogCache) {
		synchronized (lockSystem) {
			return SystemInit(serial, i_nLogStyle, i_szLogPath, nLogCache);
		}
	}

	public int done() {
		synchronized (lockSystem) {
			return SystemDone();
		}
	}

	// private function
	private int SystemInit(String serial, int i_nLogStyle, String i_szLogPath, int nLogCache) {
		int nRet = 0;

		Logger.info("ContextCtrl", "SystemInit m_ref= " + m_ref + " path " + serial + " logstyle " + i_nLogStyle
				+ " logpath " + i_szLogPath + " nLogCache " + nLogCache);

		// The count is raised before the existence check, so a call that finds an existing core
		// still counts as a user.
		m_ref++;

		if (m_SystemCore != null) {
			Logger.warn("ContextCtrl", "m_SystemCore has been created " + "return directly m_ref " + m_ref);
			return nRet;
		}

		// Create Core
		m_SystemCore = new ConLoad();
		if (m_SystemCore == null) {
			nRet = -1;
			// Undoes the increment so a failed init does not hold a reference.
			--m_ref;
			Logger.warn("ContextCtrl", "m_SystemCore create fail " + "m_ref " + m_ref);
		} else {
			nRet = m_SystemCore.createContext(serial, i_nLogStyle, i_szLogPath, nLogCache);
			// if fail
			if (nRet != 0) {
				--m_ref;
				// Ends the core whose context creation failed before dropping it, so the next init
				// starts fresh.
				m_SystemCore.EndLoad();
				m_SystemCore = null;
				Logger.warn("ContextCtrl", "m_SystemCore ContextCreate fail " + "m_ref " + m_ref);
			} else {
				// A freshly created core always starts at exactly one reference, whatever count
				// was left before.
				m_ref = 1;
				Logger.info("ContextCtrl", "SystemInit end m_ref " + m_ref);
			}
		}

		return nRet;
	}

	private int SystemDone() {
		int nRet = 0;

		Logger.info("ContextCtrl", "SystemDone m_ref= " + m_ref);

		--m_ref;
		// For example, two inits give 2; the first done leaves 1 and returns, and the second
		// reaches 0 and ends the core.
		if (m_ref > 0) {
			Logger.info("ContextCtrl", "SystemDone ref>0 not done " + "return directly m_ref " + m_ref);
			return nRet;
		}

		// Delete Core
		if (m_SystemCore != null) {
			m_SystemCore.EndLoad();
			m_SystemCore = null;
			// Pins the count at zero once the core is gone.
			m_ref = 0;
		}

		Logger.info("ContextCtrl", "SystemDone end m_ref " + m_ref);

		return nRet;
	}

}
