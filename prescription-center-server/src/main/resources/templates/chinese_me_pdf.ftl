<#ftl output_format="XML">
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta charset="UTF-8"/>
<title>处方笺</title>
<style>
body { font-family: sans-serif; font-size: 12px; width: 600px; }
h1, h2 { text-align: center; margin: 4px; }
td { padding: 2px 8px; }
.drug { margin: 6px 0; }
.sign img { height: 40px; }
</style>
</head>
<body>
<h1>${hosName!}</h1>
<h2>处方笺</h2>
<p>处方编号：${jztClaimNo!}</p>
<table>
<tr><td>姓名：${patientName!}</td><td>性别：${patientGender!}</td><td>年龄：${age!}</td></tr>
<tr><td>科室：${deptName!}</td><td>就诊卡号：${clientCardCode!}</td><td>开方时间：${prescriptionTime!}</td></tr>
</table>
<p style="display: ${heightDisplay!'none'}">身高：${height!} cm</p>
<p style="display: ${weightDisplay!'none'}">体重：${weight!} kg</p>
<p style="display: ${humanClassesDisplay!'none'}">人群：${humanClasses!}</p>
<p>过敏史：${allergyInformation!}</p>
<p>诊断：${diagnosisName!}</p>
<h3>Rp.</h3>
<div class="drug"><#list drugsInfoList![] as drug>${drug.drugName!} ${drug.drugQty!}${drug.drugQtyUnit!}<#sep>　</#sep></#list></div>
<p>共 ${quantityOfChineseHerbalMedicinePrescription!} 剂，${chineseMedicineUsageName!}，每 ${traditionalChineseMedicineDosageInterval!} 日 ${traditionalChineseMedicineDosageJi!} 剂，${frequencyOfChinesePrescription!}</p>
<p>特殊煎煮：${notesOnSpecialDecoctionUsage!}</p>
<p>处方有效期至：${prescriptionEffectiveTime!}</p>
<table class="sign">
<tr>
<td>医师：<#if doctorImage?has_content><img src="${doctorImage}"/></#if></td>
<td style="display: ${disDoubleSignImage!'none'}">双签：<#if doubleSign?has_content><img src="${doubleSign}"/></#if></td>
<td style="display: ${disPharmacistImage!'none'}">审核药师：<#if pharmacistImage?has_content><img src="${pharmacistImage}"/></#if></td>
</tr>
<tr>
<td style="display: ${disDispensemeDicineImage!'none'}">调配药师：<#if dispensemeDicineImage?has_content><img src="${dispensemeDicineImage}"/></#if></td>
<td style="display: ${disCheckPharmacistImage!'none'}">核对药师：<#if checkPharmacistImage?has_content><img src="${checkPharmacistImage}"/></#if></td>
<td style="display: ${disDispensingPharmacistImage!'none'}">发药药师：<#if dispensingPharmacistImage?has_content><img src="${dispensingPharmacistImage}"/></#if></td>
</tr>
</table>
</body>
</html>
