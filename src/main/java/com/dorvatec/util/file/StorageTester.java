/*
 * Measures file-system write, read and mixed read/write timings in a configured folder by giving
 * one task per file to fixed thread pools and appending averaged results to CSV report files.
 * getReadWriteStats writes header rows, then performTest steps through file counts in batches, and
 * performTestRepeatedTimes runs the enabled tests a configured number of times for each batch.
 * Each task adds its elapsed time to a shared StatsDataHolder, then publishes its own timeTaken,
 * which pollForCompletion waits on. Per-run min, max and average values collect in maps keyed by
 * batch size and are averaged into one report row per batch.
 */
package com.dorvatec.util.file;

import com.dorvatec.Config;
import com.dorvatec.Logger;
import com.dorvatec.MessageLocator;
import com.brilavan.testdata.TestDataUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageTester {
	/**
	 * Chunk size for reads and writes and the length of the shared data array; createRandomContent
	 * writes whole chunks of this size and then the remainder.
	 */
	private static final int BUFFER_SIZE = 8192;
	private static Logger logger = Logger.getLogger(StorageTester.class);

	static {
		// Static initializers run in the order they appear, so the properties are loaded here
		// before the pool fields below read their sizes from Config.
		String propertiesFileName = "storagePropertiesURL";
		String defaultLocation = "file:///Z:/angel/system/config/storage.properties";
		Config.loadProperties(Config.getProperty(propertiesFileName,
				defaultLocation));
	}
	/**
	 * The pools are static and shared by every instance; main shuts them down, because their
	 * worker threads would otherwise keep the JVM running.
	 */
	private static ExecutorService executorServiceForWrite = Executors
			.newFixedThreadPool(Config.getInt(
					"StorageTester.MAX_THREAD_POOL_SIZE_FOR_WRITE", 20));

	private static ExecutorService executorServiceForRead = Executors
			.newFixedThreadPool(Config.getInt(
					"StorageTester.MAX_THREAD_POOL_SIZE_FOR_READ", 20));

	private static ExecutorService executorServiceMixed = Executors
			.newFixedThreadPool(Config.getInt(
					"StorageTester.MAX_THREAD_POOL_SIZE_FOR_MIXED", 10));

	/**
	 * Report file names are relative to the reports folder; writeReportTitles changes
	 * WRITE_STATS_FILE, putting "Folder" in front in folder mode and setting it back to
	 * "WriteStats.csv" otherwise.
	 */
	private String READ_STATS_FILE = "ReadStats.csv";
	private String WRITE_STATS_FILE = "WriteStats.csv";
	private String MIXED_STATS_FILE = "MixedStats.csv";
	/**
	 * pollForCompletion sleeps this long before each check, so a wait for a task list always lasts
	 * at least one second.
	 */
	private static long POLLING_PERIOD_IN_MILLIS = 1000;
	/**
	 * resetStats replaces these holders before each run; a task keeps the holder that was current
	 * when it was built.
	 */
	private StatsDataHolder writeStats;
	private StatsDataHolder readStats;
	private StatsDataHolder mixedStats;
	/**
	 * Each map key is a batch size and each list holds one value per run, so getAverageFromMap can
	 * average across runs. The mixed "average" list receives the holder's summed time without
	 * dividing it.
	 */
	private Map<Integer, List<Double>> writeAverageTimeMap;
	private Map<Integer, List<Long>> writeMinTimeMap;
	private Map<Integer, List<Long>> writeMaxTimeMap;
	private Map<Integer, List<Double>> readAverageMap;
	private Map<Integer, List<Long>> readMinMap;
	private Map<Integer, List<Long>> readMaxMap;
	private Map<Integer, List<Long>> mixedAverageMap;
	private Map<Integer, List<Long>> mixedMinMap;
	private Map<Integer, List<Long>> mixedMaxMap;
	/**
	 * This array is the source buffer for every write and the destination buffer for every read.
	 * Reads on all pool threads share it, and only byte counts are used from it.
	 */
	private static byte[] data = new byte[BUFFER_SIZE];

	public StorageTester() {
		init();
	}

	/**
	 * The constructor calls this, and so does every performTestRepeatedTimes call, so the maps
	 * only ever hold the runs of one batch.
	 */
	private void init() {
		resetStats();
		writeAverageTimeMap = new Hashtable<Integer, List<Double>>();
		writeMinTimeMap = new Hashtable<Integer, List<Long>>();
		writeMaxTimeMap = new Hashtable<Integer, List<Long>>();

		readAverageMap = new Hashtable<Integer, List<Double>>();
		readMinMap = new Hashtable<Integer, List<Long>>();
		readMaxMap = new Hashtable<Integer, List<Long>>();

		mixedAverageMap = new Hashtable<Integer, List<Long>>();
		mixedMinMap = new Hashtable<Integer, List<Long>>();
		mixedMaxMap = new Hashtable<Integer, List<Long>>();
	}

	/**
	 * Fresh holders start the min, max and totals over, so values from one run never carry into
	 * the next.
	 */
	private void resetStats() {
		writeStats = new StatsDataHolder();
		readStats = new StatsDataHolder();
		mixedStats = new StatsDataHolder();

	}

	/**
	 * Sweeps batch sizes from 0 up to the configured upper bound. For example, with bound 2000 and
	 * increment 500, performTest runs batches at 0, 500, 1000 and 1500, and each batch adds 500
	 * files.
	 */
	public void getReadWriteStats(boolean createFiles, boolean cleanup)
			throws InterruptedException, IOException {

		writeReportTitles(createFiles);

		String sourceFolder = Config.getProperty(
				"StorageTester.SourceLocationForCreatingFiles", "");
		int numberOfFilesToCreateLowerBound = 0;
		int numberOfFilesToCreateUpperBound = Config.getInt(

		"StorageTester.FilesToCreateUpperBound", 2000);
		int incrementSize = Config.getInt("StorageTester.FilesToCreateIncrement",
				500);

		performTest(sourceFolder, numberOfFilesToCreateLowerBound,
				numberOfFilesToCreateUpperBound, incrementSize, createFiles,
				cleanup);
	}

	private void writeReportTitles(boolean createFiles) throws IOException {
		writeReportTitles(createFiles,
				Config.getProperty("StorageTester.ReportsFolder", ""));
	}

	/**
	 * Headers are written with append false, so each call truncates the report files it writes to.
	 * In folder mode, with createFiles false, only the write header is written.
	 */
	private void writeReportTitles(boolean createFiles, String reportsFolder) throws IOException {
		if (!createFiles) {
			this.WRITE_STATS_FILE = "Folder" + this.WRITE_STATS_FILE;
		} else {
			if(Config.getBoolean("StorageTester.mixedTest")) {
				writeToReportFile(reportsFolder, this.MIXED_STATS_FILE, false, MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.numFileFloder1"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.ttlTimeTakenInms"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.minTimeInms1"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.maxTimeInms1"));
			}
			
			if(Config.getBoolean("StorageTester.readTest")) {
				writeToReportFile(reportsFolder, this.READ_STATS_FILE, false, "# of files/folder ", "reading speed (kb/ms)", MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.minTimeInms2"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.maxTimeInms2"));
				}
			
			this.WRITE_STATS_FILE = "WriteStats.csv";
		}
		// The write header is written in both modes, using whichever WRITE_STATS_FILE name the
		// branch above left in place.
		if(Config.getBoolean("StorageTester.writeTest")) {
			writeToReportFile(reportsFolder, this.WRITE_STATS_FILE, false, MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.numFileFloder2"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.timePerfile"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.minTimeInms3"), MessageLocator.getMessage("com.dorvatec.util.file.StorageTester.maxTimeInms3"));
			}
		
	}

	private void performTest(String sourceFolder, int numberOfFilesToCreateLowerBound, int numberOfFilesToCreateUpperBound, int incrementSize, boolean createFiles, boolean cleanup, String reportsFolder) throws InterruptedException {
		// The condition keeps each batch within the bound: with bound 2000 and step 500, i stops
		// at 1500 because 1500+500 equals 2000, while 2000+500 would exceed it.
		for (int i = numberOfFilesToCreateLowerBound; (i + incrementSize) <= numberOfFilesToCreateUpperBound; i += incrementSize) {
			this.logger.logInfo("@@@@@@@@@@@@@ STARTED TEST WITH FILES = "
					+ i);
			performTestRepeatedTimes(sourceFolder, incrementSize, createFiles,
					cleanup, reportsFolder, i);
			// This lookup has no default value, so the sleep-duration property has to be
			// configured.
			Thread.sleep(Config.getInt("StorageTester.SleepDurationInMillis"));
		}
	}
	
	/**
	 * Uses the reports folder from configuration; performFolderRelatedTests calls the longer
	 * overload with its own folder.
	 */
	private void performTest(String sourceFolder, int numberOfFilesToCreateLowerBound, int numberOfFilesToCreateUpperBound, int incrementSize, boolean createFiles, boolean cleanup) throws InterruptedException {
		performTest(sourceFolder, numberOfFilesToCreateLowerBound, numberOfFilesToCreateUpperBound, incrementSize, createFiles, cleanup, Config.getProperty("StorageTester.ReportsFolder", ""));
	}

	/**
	 * Runs one batch of numberOfObjectsToCreate objects several times and appends one averaged row
	 * per enabled test; totalNumberOfFilesSoFar is the value written in the row's first column.
	 */
	private void performTestRepeatedTimes(String sourceFolder, Integer numberOfObjectsToCreate, boolean createFiles, boolean cleanup, String reportsFolder, Integer totalNumberOfFilesSoFar) {
		File file = new File(sourceFolder);
		// Returns before the try, so a missing or read-only folder produces no rows and skips the
		// cleanup below.
		if (!file.isDirectory() || !file.canWrite()) {
			return;
		}

		try {
			String path = file.getAbsolutePath();
			// A new random prefix for each batch keeps its file names apart from the files earlier
			// batches left in the folder.
			String filePrefix = TestDataUtils.getAlphabeticString(10);

			int numberOfTimesToRun = Config.getInt(
					"StorageTester.NumberOfTimesToRun", 3);
			init();
			boolean peformWriteTest = Config
					.getBoolean("StorageTester.writeTest");
			boolean performReadTest = Config.getBoolean("StorageTester.readTest");
			boolean performMixedTest = Config.getBoolean("StorageTester.mixedTest");
			List<StatsRunnable> createRunnables= new ArrayList<StatsRunnable>();
			for (int timesRun = 0; timesRun < numberOfTimesToRun; timesRun++) {
				resetStats();
				this.logger.logInfo("$$$$$$$$$$$$$$$$$ STARTING ITERATION "
						+ (timesRun + 1));
				// The create step runs on the first run even when the write test is off, so the
				// read and mixed tests have files to open; those files then stay, because deletion
				// below needs the write test.
				if (peformWriteTest || timesRun == 0) {
					createRunnables = performWriteTest(
							numberOfObjectsToCreate, filePrefix, path,
							createFiles);
					Thread.sleep(Config
							.getInt("StorageTester.SleepDurationInMillis"));
				}
				if (performReadTest) {
					performReadTest(file, filePrefix, numberOfObjectsToCreate);
					Thread.sleep(Config
							.getInt("StorageTester.SleepDurationInMillis"));
				}
				if (performMixedTest) {
					peformMixedTest(path, filePrefix, numberOfObjectsToCreate, createFiles);
					Thread.sleep(Config
							.getInt("StorageTester.SleepDurationInMillis"));
				}
				// Files from every run except the last are deleted. The last run's files remain,
				// so the next batch in performTest starts with this batch's files still in the
				// folder.
				if (peformWriteTest && timesRun != (numberOfTimesToRun - 1)) {
					deleteFilesFromRunnables(createRunnables);
				}
				Thread.sleep(Config
						.getInt("StorageTester.SleepDurationInMillis"));
			}
			// Each value is the mean over runs; for example, per-file times 2.0, 3.0 and 4.0 from
			// three runs give 3.0.
			if (peformWriteTest) {
				Double timeTakenPerFile = getAverageFromMap(
						writeAverageTimeMap, numberOfObjectsToCreate);
				Double minTimeForWrite = getAverageFromMap(writeMinTimeMap,
						numberOfObjectsToCreate);
				Double maxTimeForWrite = getAverageFromMap(writeMaxTimeMap,
						numberOfObjectsToCreate);
				writeToReportFile(reportsFolder, this.WRITE_STATS_FILE, true, totalNumberOfFilesSoFar.toString(),
						timeTakenPerFile.toString(), minTimeForWrite
								.toString(), maxTimeForWrite.toString());
			}
			if (performReadTest) {
				Double timeToRead1Kb = getAverageFromMap(readAverageMap,
						numberOfObjectsToCreate);

				Double minTimeForRead = getAverageFromMap(readMinMap,
						numberOfObjectsToCreate);

				Double maxTimeForRead = getAverageFromMap(readMaxMap,
						numberOfObjectsToCreate);

				writeToReportFile(reportsFolder, 
						this.READ_STATS_FILE, true,totalNumberOfFilesSoFar.toString(),
						timeToRead1Kb.toString(), minTimeForRead.toString(),
						maxTimeForRead.toString());
			}

			if (performMixedTest) {
				Double mixedAverage = getAverageFromMap(mixedAverageMap, numberOfObjectsToCreate);
				Double minTimeForMixed = getAverageFromMap(mixedMinMap,
						numberOfObjectsToCreate);
				Double maxTimeForMixed = getAverageFromMap(mixedMaxMap,
						numberOfObjectsToCreate);
				writeToReportFile(reportsFolder, this.MIXED_STATS_FILE, true, totalNumberOfFilesSoFar.toString(), mixedAverage.toString(),
						minTimeForMixed.toString(), maxTimeForMixed.toString());
			}
		}
		// Any exception thrown could abort the test
		catch (IOException e) {
			this.logger.logError(e.getMessage());
		} catch (InterruptedException e) {
			this.logger.logError(e.getMessage());
		} finally {
			// if the test has been completed, delete all the files
			if (cleanup && (totalNumberOfFilesSoFar.intValue() + numberOfObjectsToCreate.intValue() >= Config.getInt(
					"StorageTester.FilesToCreateUpperBound", 2000))) {
				// Cleanup happens only on the final batch: with bound 2000, batch 1500 plus 500
				// reaches it. The false argument empties the folder but keeps the folder itself.
				deleteRecursive(file, false);
			}
		}

	}

	/**
	 * The cast needs every element to be a CreateRunnable, which holds for the create lists
	 * callers pass. In folder mode the entries are directories, and File.delete removes a
	 * directory only when it is empty.
	 */
	private void deleteFilesFromRunnables(List<StatsRunnable> createRunnables) {
		for (StatsRunnable statsRunnable : createRunnables) {
			CreateRunnable createRunnable = (CreateRunnable) statsRunnable;
			File file = new File(createRunnable.getFullFileName());
			file.delete();
		}
	}

	/**
	 * Names are the prefix followed by 0 to n-1. All tasks are queued before polling, and the
	 * wall-clock time and local min/max go to computeWriteStats, which replaces them with the
	 * holder's values because multiThreaded is true.
	 */
	private List<StatsRunnable> performWriteTest(Integer numberOfObjectsToCreate, String filePrefix, String path, boolean createFiles)
			throws IOException, InterruptedException {
		List<StatsRunnable> createRunnables = new ArrayList<StatsRunnable>();
		long maxTimeForCreation = 0;
		long minTimeForCreation = Long.MAX_VALUE;
		long startime = System.currentTimeMillis();
		for (int i = 0; i < numberOfObjectsToCreate; i++) {
			String fileName = filePrefix + (new Integer(i)).toString();
			String fullFileName = path + File.separator + fileName;
			CreateRunnable createRunnable = new CreateRunnable(fullFileName, writeStats, createFiles);
			createRunnables.add(createRunnable);
			executorServiceForWrite.execute(createRunnable);

		}
		pollForCompletion(createRunnables);
		long totalWriteTime = System.currentTimeMillis() - startime;

		computeWriteStats(true, totalWriteTime, numberOfObjectsToCreate,
				minTimeForCreation, maxTimeForCreation);
		return createRunnables;

	}

	/**
	 * Arithmetic mean of the list stored under key; for example, [10, 20] gives 15.0. The key must
	 * be present in the map, and an empty list gives NaN because 0.0/0 in double arithmetic is
	 * NaN.
	 */
	private <K, V extends Number> Double getAverageFromMap(Map<K, List<V>> map,K key) {
		List<V> mapValues = map.get(key);
		Double returnValue = 0.0;
		for (V mapValue : mapValues) {
			returnValue += mapValue.doubleValue();
		}
	    returnValue = returnValue / mapValues.size();
		return returnValue;
	}

	/**
	 * A task counts as finished once timeTaken leaves NOT_COMPLETE; a failed task sets -1, so it
	 * ends the wait too.
	 */
	private void pollForCompletion(List<StatsRunnable> statsRunnables)
			throws InterruptedException {
		boolean allRunnablesCompleted = false;
		while (!allRunnablesCompleted) {
			Thread.sleep(POLLING_PERIOD_IN_MILLIS);
			allRunnablesCompleted = true;
			for (StatsRunnable statsRunnable : statsRunnables) {
				if (statsRunnable.getTimeTaken() == StatsRunnable.NOT_COMPLETE) {
					allRunnablesCompleted = false;
					break;
				}
			}
		}
	}

	/**
	 * Reads existing files 0 to R-1 under the prefix and, at the same time, creates new files
	 * whose indices start after the batch's own. For example, with batch 500 and 50 writes, the
	 * new indices are 500 to 549. The read count has to fit within the files that exist, or those
	 * reads record a failure.
	 */
	private void peformMixedTest(String path, String filePrefix, int numberOfFilesToCreate,boolean createFiles)
			throws InterruptedException, IOException {
		List<StatsRunnable> readRunnables = new ArrayList<StatsRunnable>();
		List<StatsRunnable> createRunnables = new ArrayList<StatsRunnable>();
		int i = 0;
		int numberOfReadRunnables = Config.getInt(
				"StorageTester.AdditonalReadRunnables", 50);
		int numberOfWriteRunnables = Config.getInt(
				"StorageTester.AdditonalWriteRunnables", 50);

		for (i = 0; i < numberOfReadRunnables; i++) {
			String fileName = filePrefix + (new Integer(i)).toString();
			String fullFileName = path + File.separator + fileName;
			ReadRunnable readRunnable = new ReadRunnable(fullFileName, mixedStats );
			readRunnables.add(readRunnable);
		}

		for (i = 0; i < numberOfWriteRunnables; i++) {
			String fileName = filePrefix
					+ (new Integer(i + numberOfFilesToCreate)).toString();
			String fullFileName = path + File.separator + fileName;
			CreateRunnable createRunnable = new CreateRunnable(fullFileName,mixedStats, createFiles);
			createRunnables.add(createRunnable);
		}

		List<StatsRunnable> statsRunnables = interleaveRunnables(
				createRunnables, readRunnables);
		for (StatsRunnable statsRunnable : statsRunnables) {
			executorServiceMixed.execute(statsRunnable);
		}

		// Both lists have to finish before the stats are read, because tasks add to mixedStats as
		// they complete.
		pollForCompletion(createRunnables);
		pollForCompletion(readRunnables);
		computeMixedRWStats(numberOfFilesToCreate);
		// The files created here are removed so they do not add to the folder's count in later
		// runs.
		deleteFilesFromRunnables(createRunnables);

	}

	// alternates batches of create and read runnables, batch sizes proportional to the list sizes
	private List<StatsRunnable> interleaveRunnables(
			List<StatsRunnable> createRunnables,
			List<StatsRunnable> readRunnables) {
		// Example: 50 creates and 30 reads give a GCD of 10, so lots of 5 and 3, and ten rounds of
		// 5 creates followed by 3 reads. Because lot times GCD equals each size, every runnable is
		// used exactly once.
		List<StatsRunnable> statsRunnables = new ArrayList<StatsRunnable>();
		int size1 = createRunnables.size();
		int size2 = readRunnables.size();
		int gcd = getGCD(size1, size2);
		int lotSize1 = size1 / gcd;
		int lotSize2 = size2 / gcd;
		for (int i = 0; i < gcd; i++) {
			for (int j = 0; j < lotSize1; j++) {
				statsRunnables.add(createRunnables.get(i * lotSize1 + j));
			}
			for (int j = 0; j < lotSize2; j++) {
				statsRunnables.add(readRunnables.get(i * lotSize2 + j));
			}
		}
		return statsRunnables;
	}

	/**
	 * Euclid's algorithm with the larger value first. For example, (50,30) goes to (30,20), then
	 * (20,10), and 20%10 is 0, so the result is 10.
	 */
	private int getGCD(int size1, int size2) {
		if (size1 < size2) {
			return getGCD(size2, size1);
		}
		if (size1 % size2 == 0) {
			return size2;
		}
		return getGCD(size2, size1 % size2);
	}

	/**
	 * The total is the sum of the durations of all mixed tasks, reads and creates together, not
	 * the elapsed wall-clock time.
	 */
	private void computeMixedRWStats(Integer numberOfFiles) throws IOException {
		this.logger.logInfo("time taken for mixed test in ms = " + mixedStats.getTotalTime());
		writeToStatsMap(mixedAverageMap, numberOfFiles, mixedStats.getTotalTime());
		writeToStatsMap(mixedMinMap, numberOfFiles, mixedStats.getMinTime());
		writeToStatsMap(mixedMaxMap, numberOfFiles, mixedStats.getMaxTime());
	}

	/**
	 * With multiThreaded true, the parameters are overwritten with holder values. For example, 500
	 * files whose times sum to 1500 ms give 3.0 ms per file.
	 */
	private void computeWriteStats(boolean multiThreaded, Long timeTaken,
			Integer numberOfFilesToCreate, Long minTime, Long maxTime)
			throws IOException {

		if (multiThreaded) {
			minTime = writeStats.getMinTime();
			maxTime = writeStats.getMaxTime();
			timeTaken = writeStats.getTotalTime();
		}

		// Assigning to a double first makes the division floating-point, so 1501/500 gives 3.002
		// instead of 3.
		double timeTakenPerFile = timeTaken;
		timeTakenPerFile /= numberOfFilesToCreate;

		this.logger.logInfo("CREATION OF FILES COMPLETE - TIME TAKEN = "
				+ timeTaken + " ms for number of files ="
				+ numberOfFilesToCreate);
		this.logger.logInfo("TIME TAKEN PER FILE = " + timeTakenPerFile);
		writeToStatsMap(writeAverageTimeMap, numberOfFilesToCreate,
				timeTakenPerFile);
		writeToStatsMap(writeMinTimeMap, numberOfFilesToCreate, minTime);
		writeToStatsMap(writeMaxTimeMap, numberOfFilesToCreate, maxTime);

	}

	/**
	 * Appends one run's value to the list for this key and creates the list on first use; putting
	 * an existing list back again changes nothing.
	 */
	private <K,V> void writeToStatsMap(Map<K,List<V>> map, K numberOfFilesToCreate,V time) {
		List<V> mapValue = map.get(numberOfFilesToCreate);
		if (mapValue == null) {
			mapValue = new ArrayList<V>();
		}
		mapValue.add(time);
		map.put(numberOfFilesToCreate, mapValue);

	}

	/**
	 * Joins the values with commas, drops the final comma and ends the line. append false
	 * truncates the file (used for headers) and true adds a row. An error while writing is
	 * ignored, but an error when opening the file propagates.
	 */
	private void writeToReportFile(String reportsFolder, String fileName,
			boolean append, String... data)
			throws IOException {
		fileName = reportsFolder + File.separator + fileName;
		FileWriter fileWriter = new FileWriter(fileName, append);
		String dataString = "";
		for (String s : data) {
			dataString += s + ",";
		}
		dataString = dataString.substring(0, dataString.length() - 1);
		try {
			fileWriter.write(dataString + "\n");
		} catch (IOException e) {

		} finally {
			fileWriter.close();
		}

	}

	/**
	 * The root is kept when deleteTheFile is false, while everything beneath it is deleted, with
	 * subfolders emptied before they are removed.
	 */
	private void deleteRecursive(File file, boolean deleteTheFile) {
		if (file.isDirectory()) { // recursion step!!!
			File[] filesInCurrentDirectory = file.listFiles();
			for (File currentFile : filesInCurrentDirectory) {
				deleteRecursive(currentFile, true);
			}
		}
		if (deleteTheFile == true)
			file.delete();
	}

	/**
	 * Read tasks cycle over the batch's files using a modulo. For example, 200 reads over 150
	 * files read files 0 to 149, then 0 to 49 again. The local totals passed on are replaced by
	 * readStats values in computeReadStats.
	 */
	private void performReadTest(File file, String filePrefix,
			int numberOfFilesToCreate) throws IOException, InterruptedException {
		long totalBytesRead = 0;
		long maxTimeForRead = 0;
		long minTimeForRead = Long.MAX_VALUE;
		int numberOfFilesToRead = Config.getInt(
				"StorageTester.NumberOfFilesToRead", 200);
		List<StatsRunnable> readRunnables = new ArrayList<StatsRunnable>();

		for (int i = 0; i < numberOfFilesToRead; i++) {
			Integer fileNumberToRead = i % numberOfFilesToCreate;
			String fileName = file.getAbsolutePath() + File.separator
					+ filePrefix + fileNumberToRead.toString();
			ReadRunnable readRunnable = new ReadRunnable(fileName, readStats );
			readRunnables.add(readRunnable);
			executorServiceForRead.execute(readRunnable);
		}
		pollForCompletion(readRunnables);
		computeReadStats(true, totalBytesRead, numberOfFilesToCreate,
				minTimeForRead, maxTimeForRead);
	}

	/**
	 * Base class for one timed file operation. timeTaken holds NOT_COMPLETE until run finishes,
	 * then holds the duration, or -1 on failure; it is volatile so the polling thread sees the
	 * worker's write.
	 */
	private abstract class StatsRunnable implements Runnable {
		protected String fullFileName;
		protected volatile long timeTaken;
		public static final long NOT_COMPLETE = Long.MIN_VALUE;
		protected StatsDataHolder statsDataHolder;
		/**
		 * Each task has its own LOCK, so it gives no exclusion between tasks; the lock on the
		 * holder in update does.
		 */
		private final Object LOCK = new Object();
		
		
		public String getFullFileName() {
			return fullFileName;
		}

		protected StatsRunnable(String fullFileName, long timeTaken, StatsDataHolder statsDataHolder) {
			this.fullFileName = fullFileName;
			this.timeTaken = timeTaken;
			this.statsDataHolder = statsDataHolder;

		}

		public long getTimeTaken() {
			return (this.timeTaken);
		}

		public void update(Long timeTaken, Long bytes) {
			// All tasks of a test share the holder, so they lock the holder itself.
			synchronized(statsDataHolder) {
				statsDataHolder.updateStats( timeTaken,  bytes);
			}
		}
	};

	private class CreateRunnable extends StatsRunnable {
		private boolean createFiles;
		private final Object LOCK = new Object();
		/**
		 * With createFiles true a file of random size is written; otherwise an empty directory is
		 * made, which is how the folder tests build their tree.
		 */
		public CreateRunnable(String fullFileName, StatsDataHolder statsDataHolder, boolean createFiles) {
			super(fullFileName, NOT_COMPLETE, statsDataHolder);
			this.createFiles = createFiles;
		}

		public long getTimeTaken() {
			return this.timeTaken;
		}

		@Override
		public void run() {
			long startime = System.currentTimeMillis();
			File newFile = new File(this.fullFileName);
			try {
				if (createFiles) {	
					createRandomContent(newFile);
				} else {
					newFile.mkdir();
				}
				long timeTaken = System.currentTimeMillis() - startime;
					synchronized(LOCK){
						update( timeTaken, 0L );
					}
				// Set only after the stats are in, since pollForCompletion waits on it.
				this.timeTaken = timeTaken;
			} catch (IOException e) {
				// A failure skips the stats update, so the failed task adds nothing to the min,
				// max or total. Write errors inside createRandomContent are logged there, so only
				// an error when opening the stream reaches this catch.
				this.timeTaken = -1L;
			}

		}

	}

	/**
	 * readFile reports an error during reading as -1 instead of throwing, so that case still goes
	 * through update with -1 bytes; only an error when opening the file reaches the catch.
	 */
	private class ReadRunnable extends StatsRunnable {
		private long bytesRead;
		private final Object LOCK = new Object();
		public ReadRunnable(String fullFileName, StatsDataHolder statsDataHolder) {
			super(fullFileName, NOT_COMPLETE, statsDataHolder);

		}

		public long getTimeTaken() {
			return this.timeTaken;
		}

		public long getBytesRead() {
			return this.bytesRead;
		}

		@Override
		public void run() {

			try {
				long startime = System.currentTimeMillis();
				bytesRead = readFile(this.fullFileName);
				long timeTaken = System.currentTimeMillis() - startime;
					synchronized(LOCK){
						update(timeTaken, bytesRead);
					}
				this.timeTaken = timeTaken;
			} catch (IOException e) {
				this.bytesRead = 0L;
				this.timeTaken = -1L;
			}

		}

	}

	/**
	 * Reads the file to its end in chunks of up to BUFFER_SIZE and returns the number of bytes
	 * read.
	 */
	private long readFile(String fileName) throws IOException {
		File fileToRead = new File(fileName);
		FileInputStream fin = new FileInputStream(fileToRead);
		BufferedInputStream bin = new BufferedInputStream(fin);
		int bytesRead;
		long totalBytesRead = 0;
		try {
			while ((bytesRead = bin.read(this.data)) != -1) {
				totalBytesRead += bytesRead;
			}
		} catch (IOException e) {
			this.logger.logError("error while reading : " + e.getMessage());
			totalBytesRead = -1;
		} finally {
			fin.close();
			bin.close();
		}
		return totalBytesRead;
	}

	/**
	 * The size comes from the configured range, 1024 to 8192 by default. For example, 20000 bytes
	 * means two full 8192-byte writes (16384) plus a remainder write of 3616. With the defaults,
	 * the loop only runs when the size is exactly 8192.
	 */
	private void createRandomContent(File file) throws IOException {
		int lowerBoundOnSize = Config.getInt(
				"StorageTester.LowerBoundOnFileSize", 1024);
		int upperBoundOnSize = Config.getInt(
				"StorageTester.UpperBoundOnFileSize", 8192);
		int fileSize = TestDataUtils.getNumberInRange(lowerBoundOnSize,
				upperBoundOnSize);
		FileOutputStream fout = new FileOutputStream(file);
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		try {
			for (int i = 0; i < fileSize / BUFFER_SIZE; i++) {
				bout.write(data);
			}
			bout.write(data, 0, fileSize % BUFFER_SIZE);
		} catch (IOException e) {

			this.logger.logError("error while writing : " + e.getMessage());
		} finally {
			bout.close();
			fout.close();
		}
	}

	/**
	 * Divides bytes by time×1000 using the holder's summed time. For example, 400000 bytes over
	 * 200 ms gives 400000/200000 = 2.0, which the read header labels kb/ms.
	 */
	private void computeReadStats(boolean multiThreadedRead,
			long totalBytesRead, Integer numberOfObjectsToCreate,
			Long minTimeForRead, Long maxTimeForRead) throws IOException {
		long timeTaken = 0;
		if (multiThreadedRead) {
			minTimeForRead = readStats.getMinTime();
			maxTimeForRead = readStats.getMaxTime();
			timeTaken = readStats.getTotalTime();
			totalBytesRead = readStats.getBytesInfluenced();
		}
		double timeToRead1Kb = totalBytesRead;
		timeToRead1Kb /= (double) (timeTaken * 1000);

		this.logger.logInfo("time taken to read = " + timeTaken
				+ " , KB read = " + totalBytesRead / 1000);
		this.logger.logInfo("reading speed in kb/sec = " + timeToRead1Kb);

		writeToStatsMap(readAverageMap, numberOfObjectsToCreate, timeToRead1Kb);
		writeToStatsMap(readMinMap, numberOfObjectsToCreate, minTimeForRead);
		writeToStatsMap(readMaxMap, numberOfObjectsToCreate, maxTimeForRead);

		// The threshold is compared with the summed read time of all tasks, and exceeding it only
		// writes a log line.
		Long maxTimeRequired = Long.valueOf(Config.getProperty(
				"StorageTester.TimeOutForReadingAFileInMillis", "10000"));
		if (timeTaken > maxTimeRequired) {
			this.logger
					.logInfo("FAILED - TOOK TOO LONG TO READ A FILE $$$$$$$$$$$$$$$$$$$$$$$$$");
		}
	}

	/**
	 * First fills the source folder with directories in folder mode, then times file batches
	 * inside the first listed subfolder. File.listFiles guarantees no order, so "first" and
	 * "second" depend on the file system. Exceptions are swallowed, and the finally block empties
	 * the source folder.
	 */
	public void performFolderRelatedTests(boolean additionalWrite) {
		String sourceFolder = Config.getProperty(
				"StorageTester.SourceLocationForCreatingFiles", "");
		File file = new File(sourceFolder);

		try {
			// setup the folder
			String currentReportsFolder = Config.getProperty("StorageTester.ReportsFolder", "");
			// Report folder paths here are joined with backslashes instead of File.separator.
			String newReportsFolder = currentReportsFolder + "\\FolderReports";
			File newFolder = new File(newReportsFolder);
			if(!newFolder.exists()){
				newFolder.mkdir();
			}
			this.writeReportTitles(false, newReportsFolder);
			int numberOfFolders = Config.getInt(
					"StorageTester.NumberOfFoldersToCreate", 1000);
			// The folder count is passed both as the batch size and as the row label, so this
			// phase yields a single row for each enabled test.
			this.performTestRepeatedTimes(sourceFolder, numberOfFolders, false,
					false, newReportsFolder, numberOfFolders);
			this.logger.logInfo("folder setup complete");

			File[] subFolders = file.listFiles();

			int numberOfFilesToCreateLowerBound = Config.getInt(
					"StorageTester.FilesToCreateLowerBound", 1000);
			int numberOfFilesToCreateUpperBound = Config.getInt(
					"StorageTester.FilesToCreateUpperBound", 2000);
			int incrementSize = Config.getInt("StorageTester.FilesToCreateIncrement",
					500);
			
			String reportsForTest1 = currentReportsFolder +"\\FolderReports\\Test1";
			String reportsForTest2 = currentReportsFolder + "\\FolderReports\\Test2";
			File folderForTest1 = new File(reportsForTest1);
			File folderForTest2 = new File(reportsForTest2);
			if(!folderForTest1.exists()) {
				folderForTest1.mkdir();
			}
			if(additionalWrite && !folderForTest2.exists()) {
				folderForTest2.mkdir();
			}
			this.writeReportTitles(true, reportsForTest1);
			// Unlike performTest, this loop includes the upper bound; for example, 1000 to 2000 in
			// steps of 500 gives steps 1000, 1500 and 2000.
			for (Integer i = numberOfFilesToCreateLowerBound; i <= numberOfFilesToCreateUpperBound; i = i + incrementSize) {
				this.logger.logInfo("############### starting folder test with files in leaf 1 = "
						+ i);
				// Each step creates incrementSize files; i is only the label in the report rows.
				// Cleanup is turned off when the second folder is also being tested.
				this.performTestRepeatedTimes(subFolders[0].getPath(),
						incrementSize, true, !additionalWrite,
						reportsForTest1, i);
				if (additionalWrite) {
					String innerReports = currentReportsFolder + 
					"\\FolderReports\\Test2\\NumberOfFilesInOtherFolder" + i.toString();
					File innerFolder = new File(innerReports);
					if(!innerFolder.exists()) {
						innerFolder.mkdir();
					}
					this.writeReportTitles(true, innerReports);
					this.logger
							.logInfo("*********************** FOLDER TEST 2 STARTING");
					// For each step in the first folder, runs a full performTest sweep in the
					// second folder, with its own report folder per step.
					this.performTest(subFolders[1].getPath(),
							numberOfFilesToCreateLowerBound,
							numberOfFilesToCreateUpperBound,
							incrementSize,
							true,true, innerReports);
				}
				// Empties the first folder after each step, so every step starts with an empty
				// first folder.
				this.deleteRecursive(subFolders[0].getAbsoluteFile(), false);
			}

		} catch (IOException e) {

		} catch (InterruptedException e) {

		} finally {
			deleteRecursive(file, false);
		}
	}

	/**
	 * Running totals for one test run. Min starts at Long.MAX_VALUE and max at Long.MIN_VALUE, so
	 * the first update sets both; if no update happens, those start values are what gets reported.
	 */
	private class StatsDataHolder {
		private Long totalTime;
		private Long minTime;
		private Long maxTime;
		private Long bytesInfluenced;

		public StatsDataHolder() {
			totalTime = 0L;
			minTime = Long.MAX_VALUE;
			maxTime = Long.MIN_VALUE;
			bytesInfluenced = 0L;
		}
		
		public Long getTotalTime() {
			return totalTime;
		}
		
		public Long getMinTime() {
			return minTime;
		}

		public Long getMaxTime() {
			return maxTime;
		}

		public Long getBytesInfluenced() {
			return bytesInfluenced;
		}

		private void updateTotalTime(long timeTaken) {
			this.totalTime += timeTaken;
		}

		private void updateMinTime(long timeTaken) {
			this.minTime = Math.min(minTime, timeTaken);
		}

		private void updateMaxTime(long timeTaken) {
			this.maxTime = Math.max(maxTime, timeTaken);
		}

		/**
		 * The Long fields are unboxed, changed and boxed again without atomicity, so callers hold
		 * the lock on this holder, as StatsRunnable.update does.
		 */
		public void updateStats(long timeTaken, long bytes) {
			updateTotalTime(timeTaken);
			updateMinTime(timeTaken);
			updateMaxTime(timeTaken);
			updateBytes(bytes);
		}

		public void updateBytes(long bytes) {
			this.bytesInfluenced += bytes;
		}
	}
	
	/**
	 * args[0] selects the test: "test2" runs the full read/write sweep with file creation and
	 * cleanup, and "test4" runs the folder tests with the second folder; any other value runs
	 * nothing before the pools shut down.
	 */
	public static void main(String[] args) throws IOException,
	InterruptedException {
		StorageTester storageTester = new StorageTester();
		if ("test2".equals(args[0])) {
			storageTester.getReadWriteStats(true, true);
		}
		if ("test4".equals(args[0])) {
			storageTester.performFolderRelatedTests(true);
		}
		executorServiceForWrite.shutdown();
		executorServiceForRead.shutdown();
		executorServiceMixed.shutdown();
		
	}

}
