package io.swagger.server.rxapi;

import io.swagger.server.model.GetReporterReportsResponse;
import io.swagger.server.model.GetReporterSourcesResponse;
import io.swagger.server.model.PostReporterReportExportBody;
import io.swagger.server.model.PostReporterReportsBody;
import io.swagger.server.model.PostReporterReportsResponse;
import io.swagger.server.model.ResponseOk;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import okhttp3.ResponseBody;
import io.reactivex.Observable;

/**
 * Модуль работы с отчетами
 */
public interface ReportsApi {
  /**
   * Метод удаляет информацию об отчете
   *
   * @param reportId  (required)
   */
  @DELETE("v1/reporter/reports/{report_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<PostReporterReportsBody> deleteReporterReport(@Path("report_id") Integer reportId);

  /**
   * Метод удаляет файл шаблона формы
   *
   * @param reportId  (required)
   */
  @DELETE("v1/reporter/reports/{report_id}/template.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> deleteReporterReportTemplate(@Path("report_id") Integer reportId);

  /**
   * Получение документа в формате CSV
   *
   * @param reportId  (required)
   */
  @GET("v1/reporter/reports/{report_id}/export.csv")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseBody> getReporterReportExportCSV(@Path("report_id") Integer reportId);

  /**
   * Получение документа как JSON
   *
   * @param reportId  (required)
   */
  @GET("v1/reporter/reports/{report_id}/export.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseBody> getReporterReportExportJSON(@Path("report_id") Integer reportId);

  /**
   * Получение документа в формате xlsx
   *
   * @param reportId  (required)
   */
  @GET("v1/reporter/reports/{report_id}/export.xlsx")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseBody> getReporterReportExportXLSX(@Path("report_id") Integer reportId);

  /**
   * Получение файла шаблона формы
   *
   * @param reportId  (required)
   */
  @GET("v1/reporter/reports/{report_id}/template.xlsx")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseBody> getReporterReportTemplate(@Path("report_id") Integer reportId);

  /**
   * Метод позволяет получить информации об отчетах
   */
  @GET("v1/reporter/reports.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetReporterReportsResponse> getReporterReports();

  /**
   * Метод позволяет получить информации о типах источников
   */
  @GET("v1/reporter/sources.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetReporterSourcesResponse> getReporterSources();

  /**
   * Получение документа в формате CSV
   *
   * @param reportId  (required)
   * @param postReporterReportExportCSVBody  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/reporter/reports/{report_id}/export.csv")
  Observable<ResponseBody> postReporterReportExportCSV(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody postReporterReportExportCSVBody);

  /**
   * Получение документа в формате JSON
   *
   * @param reportId  (required)
   * @param postReporterReportExportJSONBody  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/reporter/reports/{report_id}/export.json")
  Observable<ResponseBody> postReporterReportExportJSON(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody postReporterReportExportJSONBody);

  /**
   * Получение документа в формате xlsx
   *
   * @param reportId  (required)
   * @param postReporterReportExportXLSXBody  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/reporter/reports/{report_id}/export.xlsx")
  Observable<ResponseBody> postReporterReportExportXLSX(@Path("report_id") Integer reportId, @Body PostReporterReportExportBody postReporterReportExportXLSXBody);

  /**
   * Метод загружает файл шаблона формы
   *
   * @param reportId  (required)
   * @param _file  (required)
   */
  @Multipart
  @POST("v1/reporter/reports/{report_id}/template.json")
  Observable<ResponseOk> postReporterReportTemplate(@Path("report_id") Integer reportId, @Part MultipartBody.Part _file);

  /**
   * Метод позволяет добавить отчет.
   *
   * @param postReporterReportsBody  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/reporter/reports.json")
  Observable<PostReporterReportsResponse> postReporterReports(@Body PostReporterReportsBody postReporterReportsBody);
}
