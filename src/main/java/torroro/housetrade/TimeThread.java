package torroro.housetrade;

public class TimeThread extends Thread{
	
	HouseTradeThread houseTradeThread;
	
	public TimeThread(HouseTradeThread houseTradeThread) {
		this.houseTradeThread = houseTradeThread;
	}
	@Override
	public void run() {
		super.run();
		// Never ends. Each pass advances the month by one and waits 500 ms; an interrupt is
		// printed and the loop goes on.
		while (true) {
			houseTradeThread.setMonthCnt(houseTradeThread.getMonthCnt()+1);
			houseTradeThread.UpdateHousePosMatirx();
			houseTradeThread.constructHouse();
			try {
				sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			
		}
	}
	

}
