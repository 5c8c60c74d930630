/*
 * Latches the capture time of the first qualifying stream header. Audio headers with flag 1 and
 * video headers without bit 8 are skipped, and any other codec id qualifies. After a time is
 * latched, further calls change nothing until reset clears it.
 */
package com.player;

import com.nativecore.log.Logger;

public class CaptureTimeSync {
	private long m_firstCapTime = 0;
	private boolean m_isSyncTime = false;
	private Object m_lockSyncTime = new Object();

	public int onHeader(long capTime, int codecId, int flag) {
		// Unlocked fast path: once a time is latched, onHeader returns without taking the lock.
		if( !m_isSyncTime ){
			// codec 1 is audio, 0 is video
			if( codecId == 1  ) {
				if( flag == 1 ){
					Logger.info("CapSyncTime", "audio header return");
					return 0;
				}
			}
			else if( codecId == 0 ){
				// For example, flag 9 has bit 8 set and is latched, while flag 1 is skipped.
				if( (flag & 8) == 0 ){
					Logger.info("CapSyncTime", "video header return");
					return 0;
				}
			}

			synchronized (m_lockSyncTime) {
				// Checked again under the lock so that concurrent first headers latch only one
				// time.
				if( !m_isSyncTime ) {
					m_firstCapTime = capTime;
					m_isSyncTime = true;
					Logger.info("CapSyncTime", "first cap time " + m_firstCapTime);
				}				
			}
			
		}
		
		return 0;
	}
	
	public int reset(){
		m_firstCapTime = 0;
		m_isSyncTime = false;
		
		return 0;
	}
	
	public int release(){
		reset();
		
		m_lockSyncTime = null;
		
		return 0;
	}
	
}
