package torroro.housetrade;

public class TimeThread extends Thread{
	
	HouseTradeThread houseTradeThread;
	
	public TimeThread(HouseTradeThread houseTradeThread) {
		this.houseTradeThread = houseTradeThread;
	}
	@Override
	public void run() {
		super.run();
		// Each pass advances the month by one and waits 500 ms, until an interrupt ends it.
		while (true) {
			houseTradeThread.setMonthCnt(houseTradeThread.getMonthCnt()+1);
			houseTradeThread.UpdateHousePosMatirx();
			houseTradeThread.constructHouse();
			try {
				sleep(500);
			} catch (Exception e) {
				return;
			}
			
			
			
		}
	}
	

}
